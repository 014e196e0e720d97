// Stand-in for the ads library's AdRequest: the real ad service is not available here, so a
// request carries nothing and no ad is ever fetched with it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
