// Stand-in for the Facebook Audience Network SDK's error (stubs/).
package com.facebook.ads;

public class AdError {
}
