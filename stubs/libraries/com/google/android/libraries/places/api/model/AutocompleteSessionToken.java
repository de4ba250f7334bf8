// Stand-in for AutocompleteSessionToken of the Places SDK (com.google.android.libraries.places:places;
// served from Google's servers, not reachable here): groups a user's queries into one billing session,
// which the stand-in has no use for.
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
