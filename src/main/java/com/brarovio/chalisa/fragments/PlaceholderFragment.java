/*
 * Empty Fragment subclass. It does not override onCreateView, so it supplies no view.
 */
package com.brarovio.chalisa.fragments;

import android.support.v4.app.Fragment;

public class PlaceholderFragment extends Fragment {

}
