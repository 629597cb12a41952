/*
 * Carries a new push token from the messaging service to EventBus subscribers; only code in this
 * package can create one.
 */
package com.prilalia.drainagecalculator.fcm;

public class FcmRegistrationComplete {
    private String token = null;

    FcmRegistrationComplete(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
