// Stand-in for the video ad SDK's availability listener, which no registry serves.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
	void onAdColonyAdAvailabilityChange(boolean available, String zone_id);
}
