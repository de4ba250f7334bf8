/*
 * Turns typed text into Google Places autocomplete predictions, limited to the app's country code,
 * and shows them as rows in a RecyclerView. The Filter calls getPredictions on the filtering
 * worker thread, which blocks until the Places task finishes or 60 seconds pass. publishResults
 * then replaces mResultList and refreshes the list. Tapping a row fetches details for that place
 * ID and hands the resulting Place to the ClickListener. mResultList is the single state shared by
 * the filter, row binding, click handling and getItem.
 */
package com.cyrilin.hi5.ui.main.adapters;

import android.content.Context;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.cyrilin.hi5.R;
import com.cyrilin.hi5.utils.Utils;
import com.cyrilin.hi5.utils.constants.ConstantValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public class PlacesAutoCompleteAdapter extends RecyclerView.Adapter<PlacesAutoCompleteAdapter.PredictionHolder> implements Filterable {
    private static final String TAG = "PlacesAutoAdapter";
    private Context mContext;
    /**
     * These spans are passed to the prediction text getters, but each result is turned into a
     * plain String with toString, so only the characters reach the rows.
     */
    private CharacterStyle STYLE_BOLD;
    private CharacterStyle STYLE_NORMAL;
    private ClickListener clickListener;
    /**
     * Always replaced as a whole by publishResults and never edited in place, so positions read by
     * binding and clicks refer to the list from the last published filter run.
     */
    private ArrayList<PlaceAutocomplete> mResultList = new ArrayList<>();
    private final PlacesClient placesClient;

    public PlacesAutoCompleteAdapter(Context context, ClickListener clickListener) {
        mContext = context;
        // Places.initialize must run before createClient below; the API key is read through Utils
        // by name.
        Places.initialize(context, Utils.INSTANCE.getValueByKey("google_map_api_key"));
        STYLE_BOLD = new StyleSpan(android.graphics.Typeface.BOLD);
        STYLE_NORMAL = new StyleSpan(android.graphics.Typeface.NORMAL);
        this.clickListener = clickListener;
        placesClient = Places.createClient(mContext);
    }

    /**
     * Returns the filter for the current set of autocomplete results.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint leaves count at 0, so publishResults clears the list and
                // nothing is shown.
                if (constraint != null) {
                    ArrayList<PlaceAutocomplete> predictions = getPredictions(constraint);
                    if (predictions != null) {
                        results.values = predictions;
                        results.count = predictions.size();
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list is swapped here on the main thread; when count is 0 it is replaced
                // with a new empty list.
                if (results != null && results.count > 0) {
                    //noinspection unchecked
                    mResultList = (ArrayList<PlaceAutocomplete>) results.values;
                    notifyDataSetChanged();
                } else {
                    // Any failed, timed-out or empty lookup reaches this branch. For example, a
                    // timeout gives an empty list, count 0, and the rows disappear instead of
                    // keeping stale predictions.
                    mResultList = new ArrayList<>();
                    notifyDataSetChanged();
                }
            }
        };
    }

    private ArrayList<PlaceAutocomplete> getPredictions(CharSequence constraint) {
        final ArrayList<PlaceAutocomplete> resultList = new ArrayList<>();
        // A new session token is created for every query, so consecutive keystrokes are not
        // grouped into one session.
        AutocompleteSessionToken autocompleteSessionToken = AutocompleteSessionToken.newInstance();

        final FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry(ConstantValues.Companion.getCountryCode()+"")
                .setSessionToken(autocompleteSessionToken)
                .setQuery(constraint.toString())
                .build();

        Task<FindAutocompletePredictionsResponse> autocompletePredictions = placesClient.findAutocompletePredictions(request);

        // This method should have been called off the main UI thread. Block and wait for at most 60s
        // for a result from the API.
        try {
            // Blocks the calling thread. Every exception is logged and swallowed, and on interrupt
            // the interrupt flag is restored. Control always falls through to the isSuccessful
            // check, which is false for an unfinished or failed task, so the method then returns
            // an empty list.
            Tasks.await(autocompletePredictions, 60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Timber.tag(TAG).e(e, "Error");
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            Timber.tag(TAG).e(e, "Error");
        } catch (TimeoutException e) {
            Timber.tag(TAG).e(e, "Error");

        }

        if (autocompletePredictions.isSuccessful()) {

            FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = autocompletePredictions.getResult();
            if (findAutocompletePredictionsResponse != null) {
                for (AutocompletePrediction prediction : findAutocompletePredictionsResponse.getAutocompletePredictions()) {
                    Timber.tag(TAG).i(prediction.getPlaceId());
                    // Constructor order is (placeId, area, address): the primary text becomes the
                    // area line and the full text becomes the address line.
                    resultList.add(new PlaceAutocomplete(prediction.getPlaceId(),
                            prediction.getPrimaryText(STYLE_NORMAL).toString(),
                            prediction.getFullText(STYLE_BOLD).toString() ));
                }
            }
        }
        return resultList;
    }

    @Override
    public PredictionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = layoutInflater.inflate(R.layout.place_autocomplete_item, parent, false);
        return new PredictionHolder(convertView);
    }

    @Override
    public void onBindViewHolder(PredictionHolder holder, int position) {

        // Gravity is set in both branches, so a recycled holder never keeps the alignment from its
        // previous bind.
        if (ConstantValues.Companion.getIS_RTL() ==1){
            holder.address.setGravity(Gravity.END);
            holder.area.setGravity(Gravity.END);
        }else {
            holder.address.setGravity(Gravity.START);
            holder.area.setGravity(Gravity.START);
        }
        holder.address.setText(mResultList.get(position).address);
        holder.area.setText(mResultList.get(position).area);
    }

    @Override
    public int getItemCount() {
        return mResultList.size();
    }


    /**
     * Holder for Places Geo Data Autocomplete API results.
     */
    public class PredictionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView area;
        private TextView address;
        private LinearLayout mRow;

        PredictionHolder(View itemView) {
            super(itemView);
            area = itemView.findViewById(R.id.area);
            address = itemView.findViewById(R.id.address);
            mRow = itemView.findViewById(R.id.place_item_view);
            // The row is forced to left-to-right layout, so END always means the right edge and
            // START the left edge, whatever the app's locale direction is.
            mRow.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            int position = getAdapterPosition();
            // NO_POSITION is returned while the holder is detached or its adapter data is pending,
            // so indexing mResultList would be invalid.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final PlaceAutocomplete item = mResultList.get(position);
            // The request is made only when the clicked view's id is place_item_view; a click on a
            // view with any other id does nothing.
            if (v.getId() == R.id.place_item_view) {
                // Only these four fields are requested, so other getters on the returned Place
                // have no data.
                List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,Place.Field.LAT_LNG);

                FetchPlaceRequest request = FetchPlaceRequest.newInstance(String.valueOf(item.placeId), placeFields);
                // Asynchronous: the listener is called later on success. On failure only an
                // ApiException shows a toast with its message; any other exception is ignored
                // silently.
                placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
                    Place place = response.getPlace();
                    clickListener.click(place);

                }).addOnFailureListener((exception) -> {
                    if (exception instanceof ApiException) {
                        Toast.makeText(mContext,""+ exception.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });

            }

        }
    }

    /**
     * Holder for Places Geo Data Autocomplete API results.
     */
    public static class PlaceAutocomplete {

        /**
         * Held as a CharSequence, so it is converted with String.valueOf before it goes into a
         * FetchPlaceRequest.
         */
        public CharSequence placeId;

        public CharSequence area;
        public CharSequence address;

        PlaceAutocomplete(CharSequence placeId, CharSequence area, CharSequence address) {
            this.placeId = placeId;
            this.area = area;
            this.address = address;
        }

        @Override
        public String toString() {
            // Returns the primary-text part, not the full address.
            return area.toString();
        }
    }


    /**
     * Receives the Place only after fetchPlace succeeds, populated with the ID, name, address and
     * lat/lng fields.
     */
    public interface ClickListener {
        void click(Place place);
    }

    public PlaceAutocomplete getItem(int position) {
        // Reads the current list directly, so a position outside 0..getItemCount()-1 throws
        // IndexOutOfBoundsException.
        return mResultList.get(position);
    }
}
