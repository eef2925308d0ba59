// Stand-in for Google Play services' GoogleApiClient: sign-in services are not rebuilt here.
// connect() succeeds at once; nothing reaches a network.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
