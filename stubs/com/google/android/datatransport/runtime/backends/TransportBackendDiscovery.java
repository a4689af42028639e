// Stand-in for the datatransport backend discovery service; only its class names the component.
package com.google.android.datatransport.runtime.backends;

public class TransportBackendDiscovery {
}
