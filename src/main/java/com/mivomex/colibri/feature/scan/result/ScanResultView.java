/*
 * Shows the progress and outcome of a receipt scan in a card. The constructor inflates the
 * scan_result layout and collects its seven required children into a public binding, and every
 * other method drives those children. setProgress moves the bar and shows or hides the result
 * area. setNumber, setPeriod and setScanner each fill one field. setReceiptScanEvent fills the
 * card from a PrizeRecord, colours it, may play a sound and shows a toast. The constructor sets
 * the binding only after all children are found, so no instance exists with a partial binding.
 */
package com.mivomex.colibri.feature.scan.result;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mivomex.colibri.R;

import binding.ScanResultBinding;

import model.PrizeRecord;

import scan.ReceiptScanEvent;

import util.AppPreferences;
import util.PrizeTags;
import util.Toasts;

public class ScanResultView extends FrameLayout {
    /**
     * Assigned exactly once, in the constructor, and only when all seven children exist.
     */
    public final ScanResultBinding binding;

    public ScanResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's views as children, which is why
        // the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.scan_result, this);

        // Each required child is looked up in turn; the first missing one is reported.
        int missingId = R.id.card_view;
        final CardView cardView = ViewBindings.findChildViewById(this, missingId);
        if (cardView != null) {
            missingId = R.id.progress_indicator;
            final LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(this, missingId);
            if (progressIndicator != null) {
                missingId = R.id.result_layout;
                final LinearLayout resultLayout = ViewBindings.findChildViewById(this, missingId);
                if (resultLayout != null) {
                    missingId = R.id.tv_badge;
                    final TextView badgeView = ViewBindings.findChildViewById(this, missingId);
                    if (badgeView != null) {
                        missingId = R.id.tv_number;
                        final TextView numberView = ViewBindings.findChildViewById(this, missingId);
                        if (numberView != null) {
                            missingId = R.id.tv_period;
                            final TextView periodView = ViewBindings.findChildViewById(this, missingId);
                            if (periodView != null) {
                                missingId = R.id.tv_prize;
                                final TextView prizeView = ViewBindings.findChildViewById(this, missingId);
                                if (prizeView != null) {
                                    final ScanResultBinding views = new ScanResultBinding();
                                    views.cardView = cardView;
                                    views.progressIndicator = progressIndicator;
                                    views.resultLayout = resultLayout;
                                    views.badgeView = badgeView;
                                    views.numberView = numberView;
                                    views.periodView = periodView;
                                    views.prizeView = prizeView;
                                    binding = views;

                                    // The keep-screen-on flag belongs to the progress indicator,
                                    // so it holds only while that view is visible in a window.
                                    progressIndicator.setKeepScreenOn(true);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId still holds that lookup's id, so a
        // missing tv_period reports its full resource name, and no binding is set.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    /**
     * Example: 40 makes the result layout visible, hides the card and animates the bar to 40. A
     * later 0 hides the result layout again.
     */
    public void setProgress(int progress) {
        // Setting 100 on a bar already at 100 would show no movement. The bar is therefore snapped
        // to 0 without animation first, so the move to 100 is seen again.
        if (binding.progressIndicator.getProgress() == 100 && progress == 100) {
            binding.progressIndicator.setProgressCompat(0, false);
        }
        binding.resultLayout.setVisibility(progress > 0 ? VISIBLE : INVISIBLE);
        // The card is hidden for every value except 100. At 100 its visibility is left as it was,
        // so a card shown by setReceiptScanEvent stays shown.
        if (progress != 100) {
            binding.cardView.setVisibility(INVISIBLE);
        }
        binding.progressIndicator.setProgressCompat(progress, true);
    }

    public void setNumber(@NonNull String number) {
        binding.numberView.setText(number);
    }

    public void setPeriod(@NonNull String period) {
        binding.periodView.setText(period);
    }

    /**
     * PrizeRecord.SCANNER_QR, SCANNER_CAMERA and SCANNER_MANUAL select the QR, camera and cable
     * icons. Any other value leaves icon null, which clears the start drawable of the number view.
     */
    public void setScanner(int bcrPrefix) {
        final Context context = getContext();
        Drawable icon = null;
        switch (bcrPrefix) {
            case PrizeRecord.SCANNER_QR:
                icon = AppCompatResources.getDrawable(context, R.drawable.ic_qr_rounded_24);
                break;
            case PrizeRecord.SCANNER_CAMERA:
                icon = AppCompatResources.getDrawable(context, R.drawable.ic_camera_rounded_24);
                break;
            case PrizeRecord.SCANNER_MANUAL:
                icon = AppCompatResources.getDrawable(context, R.drawable.ic_cable_rounded_24);
                break;
        }
        // With intrinsic bounds the icon is sized from the drawable itself, and the other three
        // compound drawables are cleared.
        binding.numberView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    /**
     * A null event hides the result layout and the card and leaves every text as it was. A
     * non-null event refills the card and, whatever the sound setting, ends with a toast.
     */
    public void setReceiptScanEvent(@Nullable ReceiptScanEvent event) {
        final boolean hasReceipt = event != null;
        binding.resultLayout.setVisibility(hasReceipt ? VISIBLE : INVISIBLE);
        binding.cardView.setVisibility(hasReceipt ? VISIBLE : INVISIBLE);
        if (hasReceipt) {
            final Context context = getContext();
            binding.badgeView.setVisibility(event.showBadge ? VISIBLE : GONE);

            final PrizeRecord receipt = event.receipt;
            // isWinner also picks the card colour (green or orange), the sound and the toast,
            // independently of whether the receipt is drawn.
            final boolean isWinner = receipt.isWinner();

            Drawable icon;
            final TextView prizeView = binding.prizeView;
            // A drawn receipt shows its prize label, with a filled trophy for a winner and an
            // outlined trophy otherwise. An undrawn one shows the expired summary with an alert
            // icon, or the not-drawn-yet summary with a schedule icon.
            if (receipt.isCurrentlyDrawn()) {
                prizeView.setText(PrizeTags.getLabel(context, receipt.getPrizeTag()));
                icon = AppCompatResources.getDrawable(context, isWinner ? R.drawable.ic_trophy_rounded_24 : R.drawable.ic_trophy_outline_rounded_24);
            } else {
                final boolean isExpired = receipt.isExpired();
                prizeView.setText(context.getString(isExpired
                        ? R.string.summary_expired
                        : R.string.summary_notDrawnYet
                ));
                icon = AppCompatResources.getDrawable(context, isExpired ? R.drawable.ic_alert_outline_rounded_24 : R.drawable.ic_schedule_rounded_24);
            }

            String period = receipt.getPeriod();
            // Only a seven-character period is reformatted, split three, two, two: "1130102"
            // becomes "113年01-02月". Any other length, empty included, clears the period text.
            if (period.length() == 7) {
                period = period.substring(0, 3) + "年" + period.substring(3, 5) + "-" + period.substring(5, 7) + "月";
            } else {
                period = null;
            }
            binding.periodView.setText(period);

            binding.numberView.setText(receipt.getNumber());

            // setCompoundDrawablesRelative uses each drawable's own bounds, so the new icon takes
            // the bounds of the start drawable already on the prize view. The layout must supply
            // that drawable, because element 0 is dereferenced.
            final Rect bounds = prizeView.getCompoundDrawablesRelative()[0].getBounds();
            if (icon != null) {
                icon.setBounds(bounds);
            }
            prizeView.setCompoundDrawablesRelative(icon, null, null, null);

            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, isWinner ? R.color.green_80 : R.color.orange_80));

            // MediaPlayer.create returns null when it cannot prepare the clip. The completion
            // listener releases each started player once its clip ends.
            if (AppPreferences.isSoundOn(context)) {
                final MediaPlayer player = MediaPlayer.create(context, isWinner ? R.raw.receipt_won : R.raw.receipt_not_won);
                if (player != null) {
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                }
            }
            Toasts.show(context, isWinner ? R.string.scan_toast_won : R.string.scan_toast_not_won);
        }
    }

    /**
     * getTop is in pixels relative to the parent, and reads 0 until the view has been laid out.
     */
    public int getProgressLayoutTopPosition() {
        return binding.resultLayout.getTop();
    }
}
