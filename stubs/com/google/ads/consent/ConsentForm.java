/* Stand-in for the ad consent SDK, which is not rebuilt here: only the members this app calls. */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain dialog that lists the options the builder asked for under the privacy URL. A pick stores
 * its status (ad-free stores none) and is reported to the listener.
 */
public class ConsentForm {
    private final Context context;
    private final URL privacyUrl;
    private final ConsentFormListener listener;
    private final List<String> labels;
    private final List<ConsentStatus> statuses;

    private ConsentForm(Builder builder) {
        context = builder.context;
        privacyUrl = builder.privacyUrl;
        listener = builder.listener;
        labels = builder.labels;
        statuses = builder.statuses;
    }

    public void load() {
        // Posts onConsentFormLoaded without fetching anything, so this stub never calls
        // onConsentFormError; the SDK's form first loads a web page and can report a load failure.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        // Shows a plain list dialog in place of the SDK's web form, and saves the picked status
        // before the listener hears of it.
        new AlertDialog.Builder(context)
                .setTitle(String.valueOf(privacyUrl))
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConsentStatus status = statuses.get(which);
                        // null marks the ad-free option, which stores no status.
                        if (status != null) {
                            ConsentInformation.getInstance(context).setConsentStatus(status);
                        }
                        dialog.dismiss();
                        listener.onConsentFormClosed(status == null ? ConsentStatus.UNKNOWN : status, status == null);
                    }
                })
                .show();
        listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private final List<String> labels = new ArrayList<>();
        private final List<ConsentStatus> statuses = new ArrayList<>();

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return option("Personalized ads", ConsentStatus.PERSONALIZED);
        }

        public Builder withNonPersonalizedAdsOption() {
            return option("Non-personalized ads", ConsentStatus.NON_PERSONALIZED);
        }

        public Builder withAdFreeOption() {
            return option("Ad-free", null);
        }

        private Builder option(String label, ConsentStatus status) {
            labels.add(label);
            statuses.add(status);
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
