/*
 * Builds a numeric keypad of ten digit buttons and two action buttons, plays a per-digit click
 * sound, and types digits into a DigitView. The constructor binds all twelve buttons and creates
 * one MediaPlayer per digit. Keys only respond after setInputListener, the only place click
 * listeners are attached. Digit taps go through onClick, which may play a sound and then edits the
 * DigitView's buffer directly. The players are released when the view leaves the window and
 * rebuilt from SOUND_IDS when it returns, with soundsReleased recording which state they are in.
 */
package com.mivomex.colibri.feature.manualcheck;

import keypad.KeypadButtons;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mivomex.colibri.R;

import java.util.ArrayList;

import support.SoundPlayer;

import check.DigitInputListener;
import check.KeyClickListener;

public class NumPadKeyboardView extends TableLayout implements View.OnClickListener {

    /**
     * buttons and soundPlayer are assigned only when every key is found; any absent key throws
     * before either is set.
     */
    public final KeypadButtons buttons;
    public final SoundPlayer soundPlayer;
    /**
     * Starts true and is overwritten through setPlaySound, which the fragment calls with its
     * stored preference.
     */
    public boolean soundEnabled;
    public DigitInputListener inputListener;

    public NumPadKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching and then added by hand, so the inflated TableLayout becomes
        // this keypad's single child.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.numpad_keyboard_view, this, false);
        addView(view);
        // missingId is moved ahead of each lookup so the exception names the first button that is
        // absent.
        int missingId = R.id.key_0;
        MaterialButton key0 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.key_0);
        if (key0 != null) {
            missingId = R.id.key_1;
            MaterialButton key1 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.key_1);
            if (key1 != null) {
                missingId = R.id.key_2;
                MaterialButton key2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.key_2);
                if (key2 != null) {
                    missingId = R.id.key_3;
                    MaterialButton key3 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.key_3);
                    if (key3 != null) {
                        missingId = R.id.key_4;
                        MaterialButton key4 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.key_4);
                        if (key4 != null) {
                            missingId = R.id.key_5;
                            MaterialButton key5 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.key_5);
                            if (key5 != null) {
                                missingId = R.id.key_6;
                                MaterialButton key6 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.key_6);
                                if (key6 != null) {
                                    missingId = R.id.key_7;
                                    MaterialButton key7 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.key_7);
                                    if (key7 != null) {
                                        missingId = R.id.key_8;
                                        MaterialButton key8 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.key_8);
                                        if (key8 != null) {
                                            missingId = R.id.key_9;
                                            MaterialButton key9 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.key_9);
                                            if (key9 != null) {
                                                missingId = R.id.key_action_1;
                                                MaterialButton actionKey1 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.key_action_1);
                                                if (actionKey1 != null) {
                                                    missingId = R.id.key_action_2;
                                                    MaterialButton actionKey2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.key_action_2);
                                                    if (actionKey2 != null) {
                                                        TableLayout root = (TableLayout) view;
                                                        KeypadButtons keypadButtons = new KeypadButtons(0);
                                                        keypadButtons.key0 = key0;
                                                        keypadButtons.key1 = key1;
                                                        keypadButtons.key2 = key2;
                                                        keypadButtons.key3 = key3;
                                                        keypadButtons.key4 = key4;
                                                        keypadButtons.key5 = key5;
                                                        keypadButtons.key6 = key6;
                                                        keypadButtons.key7 = key7;
                                                        keypadButtons.key8 = key8;
                                                        keypadButtons.key9 = key9;
                                                        keypadButtons.actionKey1 = actionKey1;
                                                        keypadButtons.actionKey2 = actionKey2;
                                                        buttons = keypadButtons;

                                                        // Click sound per digit 0-9, each with a start offset in milliseconds
                                                        Context playerContext = getContext();
                                                        // A sound's list index equals its digit, which
                                                        // onClick relies on when it looks up a sound by the
                                                        // parsed button text; pressing 1 seeks its player to
                                                        // 25 before starting.
                                                        SoundPlayer player = new SoundPlayer();
                                                        ArrayList<Pair<MediaPlayer, Integer>> sounds = new ArrayList<>();
                                                        player.sounds = sounds;
                                                        sounds.add(Pair.create(MediaPlayer.create(playerContext, R.raw.numpad_0), 0));
                                                        sounds.add(Pair.create(MediaPlayer.create(playerContext, R.raw.numpad_1), 25));
                                                        sounds.add(Pair.create(MediaPlayer.create(playerContext, R.raw.numpad_2), 5));
                                                        sounds.add(Pair.create(MediaPlayer.create(playerContext, R.raw.numpad_3), 3));
                                                        sounds.add(Pair.create(MediaPlayer.create(playerContext, R.raw.numpad_4), 5));
                                                        sounds.add(Pair.create(MediaPlayer.create(playerContext, R.raw.numpad_5), 1));
                                                        sounds.add(Pair.create(MediaPlayer.create(playerContext, R.raw.numpad_6), 1));
                                                        sounds.add(Pair.create(MediaPlayer.create(playerContext, R.raw.numpad_7), 1));
                                                        sounds.add(Pair.create(MediaPlayer.create(playerContext, R.raw.numpad_8), 1));
                                                        sounds.add(Pair.create(MediaPlayer.create(playerContext, R.raw.numpad_9), 1));
                                                        soundPlayer = player;
                                                        // Sound stays on until setPlaySound turns it off.
                                                        soundEnabled = true;
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onClick(View v) {
        MaterialButton button = (MaterialButton)v;
        if (button != null) {
            try {
                // The button text is parsed as the digit; text that is not a number throws
                // NumberFormatException, a subclass of IllegalArgumentException, which the catch
                // swallows so the tap does nothing.
                int buttonValue = Integer.parseInt(String.valueOf(button.getText()));
                if (soundEnabled) {
                    // Seeking to the stored offset before start replays the click from that point
                    // even when the same player is still sounding from an earlier tap.
                    Pair sound = (Pair) ((ArrayList) soundPlayer.sounds).get(buttonValue);
                    ((MediaPlayer) sound.first).seekTo(((Integer) sound.second).intValue());
                    ((MediaPlayer) sound.first).start();
                }
                // Digit keys reach here only after setInputListener, and the listener passed there
                // must be a DigitView for this cast.
                DigitView digitView = (DigitView) inputListener;
                // A full row starts over: with three slots showing "123", pressing 4 clears the
                // buffer and leaves "4". The clear and the refresh below both notify the listener,
                // so a reset sends two updates.
                if (digitView.digits.length() == digitView.maxChars) {
                    digitView.clear();
                }
                digitView.digits.append(String.valueOf(buttonValue));
                digitView.refreshDigitViews();
            } catch (IllegalArgumentException ignored) { }
        }
    }

    /**
     * Digit keys share this view as their listener, while the two action keys get separate
     * KeyClickListener objects, so they never go through the digit parsing in onClick.
     */
    public void setInputListener(DigitInputListener listener) {
        inputListener = listener;

        ((MaterialButton) buttons.key0).setOnClickListener(this);
        ((MaterialButton) buttons.key1).setOnClickListener(this);
        ((MaterialButton) buttons.key2).setOnClickListener(this);
        ((MaterialButton) buttons.key3).setOnClickListener(this);
        ((MaterialButton) buttons.key4).setOnClickListener(this);
        ((MaterialButton) buttons.key5).setOnClickListener(this);
        ((MaterialButton) buttons.key6).setOnClickListener(this);
        ((MaterialButton) buttons.key7).setOnClickListener(this);
        ((MaterialButton) buttons.key8).setOnClickListener(this);
        ((MaterialButton) buttons.key9).setOnClickListener(this);

        ((MaterialButton) buttons.actionKey1).setOnClickListener(new KeyClickListener(this, 0));
        ((MaterialButton) buttons.actionKey2).setOnClickListener(new KeyClickListener(this, 1));
    }

    /**
     * Only gates playback in onClick; the players stay allocated while muted.
     */
    public void setPlaySound(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    // Same order as the sounds built in the constructor, so the index equals the digit.
    private static final int[] SOUND_IDS = {R.raw.numpad_0, R.raw.numpad_1, R.raw.numpad_2,
            R.raw.numpad_3, R.raw.numpad_4, R.raw.numpad_5, R.raw.numpad_6, R.raw.numpad_7,
            R.raw.numpad_8, R.raw.numpad_9};
    /**
     * True from the release in onDetachedFromWindow until onAttachedToWindow recreates the
     * players; the first attach finds it false and keeps the constructor's players.
     */
    private boolean soundsReleased;

    /**
     * Casts the untyped sounds field back to the list type the constructor stored in it.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<Pair<MediaPlayer, Integer>> soundList() {
        return (ArrayList<Pair<MediaPlayer, Integer>>) soundPlayer.sounds;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (soundsReleased) {
            ArrayList<Pair<MediaPlayer, Integer>> sounds = soundList();
            // Each slot gets a fresh player for the same raw resource and keeps its offset, so the
            // digit-to-index mapping and offsets survive a detach and reattach.
            for (int i = 0; i < sounds.size(); i++) {
                sounds.set(i, Pair.create(MediaPlayer.create(getContext(), SOUND_IDS[i]), sounds.get(i).second));
            }
            soundsReleased = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Released players cannot be reused, which is why reattaching must rebuild them; null
        // entries are skipped because MediaPlayer.create returns null when creation fails.
        for (Pair<MediaPlayer, Integer> sound : soundList()) {
            if (sound.first != null) {
                sound.first.release();
            }
        }
        soundsReleased = true;
        super.onDetachedFromWindow();
    }
}
