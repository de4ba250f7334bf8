// Stand-in for Snacky (de.mateware.snacky, not served): a builder for a material Snackbar over the
// activity's content, with the text, background colour, action and duration the app sets; info()
// makes it (in the library's info blue unless a colour was set).
package de.mateware.snacky;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class Snacky {
    public static final int LENGTH_SHORT = Snackbar.LENGTH_SHORT;

    private static final int INFO_COLOR = Color.parseColor("#3F51B5");

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Activity activity;
        private CharSequence text = "";
        private Integer backgroundColor;
        private CharSequence actionText;
        private View.OnClickListener actionClickListener;
        private int duration = LENGTH_SHORT;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setActionText(CharSequence actionText) {
            this.actionText = actionText;
            return this;
        }

        public Builder setActionClickListener(View.OnClickListener listener) {
            this.actionClickListener = listener;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Only the text, colour and action are applied here; the library's info() also puts its
         * info icon on the Snackbar, which this stub leaves out.
         */
        public Snackbar info() {
            View view = activity.findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(view, text == null ? "" : text, duration);
            snackbar.getView().setBackgroundColor(backgroundColor != null ? backgroundColor : INFO_COLOR);
            if (actionText != null) {
                snackbar.setAction(actionText, actionClickListener);
            }
            return snackbar;
        }
    }
}
