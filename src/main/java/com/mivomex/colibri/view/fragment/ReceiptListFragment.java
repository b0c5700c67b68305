package com.mivomex.colibri.view.fragment;

import androidx.fragment.app.Fragment;

/** A tab page of the main screen. */
public class ReceiptListFragment extends Fragment {
}
