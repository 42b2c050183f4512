package app.base;

/**
 * Same class as base.BaseFragment, under the name some fragments import.
 */
public class BaseFragment extends base.BaseFragment {
}
