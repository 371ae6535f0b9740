// Stand-in for ProperRatingBar's RatingListener: called when the user taps a tick.
package io.techery.properratingbar;

public interface RatingListener {
    void onRatePicked(ProperRatingBar ratingBar);
}
