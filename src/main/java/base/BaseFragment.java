package base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. Subclasses use only what Fragment offers.
 */
public class BaseFragment extends Fragment {
}
