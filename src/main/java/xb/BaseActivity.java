package xb;

/**
 * Same class as base.BaseActivity, under the name some screens import.
 */
public class BaseActivity extends base.BaseActivity {
}
