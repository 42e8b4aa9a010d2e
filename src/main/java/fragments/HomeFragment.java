package fragments;

import androidx.fragment.app.Fragment;

/**
 * The root entry of the player screen's fragment container; the player's views are in the
 * activity's own layout, and the pages opened from the drawer are added above it.
 */
public class HomeFragment extends Fragment {
}
