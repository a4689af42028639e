// Stand-in for the datatransport CCT backend factory (outside code that cannot be had here).
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
