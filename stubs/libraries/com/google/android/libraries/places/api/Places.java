// Stand-in for Places of the Places SDK (com.google.android.libraries.places:places; its answers come
// from Google's servers, not reachable here): the client answers from a small list of its own places.
// Autocomplete predicts the places whose name or address has a word starting with each typed word;
// fetchPlace gives the chosen place with the fields asked for.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static final Place[] PLACES = {
            new Place("stub-kuwait-towers", "Kuwait Towers", "Arabian Gulf St, Dasman, Kuwait City, Kuwait", new LatLng(29.3897, 48.0036)),
            new Place("stub-liberation-tower", "Liberation Tower", "Al Shuhada St, Sharq, Kuwait City, Kuwait", new LatLng(29.3707, 47.9871)),
            new Place("stub-souq-mubarakiya", "Souq Al-Mubarakiya", "Mubarakiya, Kuwait City, Kuwait", new LatLng(29.3714, 47.9738)),
            new Place("stub-avenues", "The Avenues", "Sheikh Zayed Rd, Al Rai, Kuwait", new LatLng(29.3033, 47.9373)),
            new Place("stub-marina-mall", "Marina Mall", "Arabian Gulf St, Salmiya, Kuwait", new LatLng(29.3408, 48.0630)),
            new Place("stub-salem-mubarak", "Salem Al Mubarak Street", "Salem Al Mubarak St, Salmiya, Kuwait", new LatLng(29.3360, 48.0760)),
    };

    private Places() {
    }

    /** The stand-in's places need no API key. */
    public static void initialize(Context context, String apiKey) {
    }

    /**
     * This stub hands out a client even if initialize was never called, while the Places SDK's
     * createClient throws IllegalStateException unless Places has been initialized first, so a
     * call order that works against this stub can fail against the library.
     */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                String[] typed = words(request.getQuery());
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (Place place : PLACES) {
                    if (typed.length > 0 && matches(typed, words(place.getName() + " " + place.getAddress()))) {
                        predictions.add(new AutocompletePrediction(place.getId(), place.getName(), place.getAddress(), typed));
                    }
                }
                return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                for (Place place : PLACES) {
                    if (place.getId().equals(request.getPlaceId())) {
                        List<Place.Field> fields = request.getPlaceFields();
                        return Tasks.forResult(FetchPlaceResponse.newInstance(new Place(
                                fields.contains(Place.Field.ID) ? place.getId() : null,
                                fields.contains(Place.Field.NAME) ? place.getName() : null,
                                fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null,
                                fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null)));
                    }
                }
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                        "NOT_FOUND: no place with id " + request.getPlaceId())));
            }
        };
    }

    private static String[] words(String text) {
        String plain = text == null ? "" : text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
        return plain.isEmpty() ? new String[0] : plain.split(" ");
    }

    /** Every typed word starts some word of the place's name or address. */
    private static boolean matches(String[] typed, String[] words) {
        for (String t : typed) {
            boolean found = false;
            for (String w : words) {
                found |= w.startsWith(t);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
