package helper;

import app.pay.AppHelper;

/** The text test of {@link AppHelper} (isEmpty) under the name some callers use. */
public class TextHelper extends AppHelper {
}
