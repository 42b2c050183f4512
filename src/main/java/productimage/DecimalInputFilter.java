/*
 * Filters each edit to a decimal field, keeping input to digits and a point, allowing at most two
 * digits after an existing point, and refusing a result beyond Integer.MAX_VALUE. Android calls
 * filter with the new text in source and the replaced range of dest. Returning "" drops the input,
 * returning the replaced slice of dest keeps the old text, and returning source accepts the edit.
 */
package productimage;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter
{
    /**
     * Matches any run of digits and points, including an empty one.
     */
    public Pattern pattern=Pattern.compile("([0-9]|\\.)*");
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText))
        {
            // Deletions arrive with an empty source, so returning "" lets them through.
            return "";
        }


        //验证非数字或者小数点的情况
        Matcher matcher=pattern.matcher(source);
        if(destText.contains("."))
        {

            if(!matcher.matches())
            {
                return "";
            }
            else
            {
                // A second point is refused once dest already holds one.
                if(".".equals(source.toString()))
                {
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index=destText.indexOf(".");
                // Counts the decimals the edit would leave. For example, dest "12.34" has its dot
                // at 2, and a digit typed anywhere after it gives 3, so the input is dropped.
                int len=destText.length()-index-1-(dend-dstart)+source.length();
                // Only edits after the point are capped; text typed before the point is not
                // limited here.
                if(dstart>index&&len>2)
                {
                    return dest.subSequence(dstart, dend);
                }

            }
        }
        else{
            if(!matcher.matches())
            {
                return "";
            }

            else if(".".equals(source.toString())&&TextUtils.isEmpty(destText))
            {
                return "";
            }
            else if(!".".equals(source.toString())&&"0".equals(destText))
            {
                return "";
            }
        }

        //验证输入金额的大小
        double sumText = Double.parseDouble(destText + source.toString());
        if (sumText > Integer.MAX_VALUE)
        {
            return dest.subSequence(dstart, dend);
        }


        // The source replaces dest from dstart to dend.
        return source.toString();
    }
}
