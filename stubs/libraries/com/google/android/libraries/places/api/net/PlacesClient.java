// Stand-in for PlacesClient of the Places SDK (com.google.android.libraries.places:places; served from
// Google's servers, not reachable here). Places.createClient gives the one that answers from its own list.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
