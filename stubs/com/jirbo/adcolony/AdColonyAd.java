// Stand-in for the video ad SDK's ad type, which no registry serves.
package com.jirbo.adcolony;

public class AdColonyAd {
}
