// Stand-in for the Facebook Audience Network SDK's ad type (stubs/).
package com.facebook.ads;

public interface Ad {
}
