/*
 * Formats prices as strings with exactly two decimals. The double overload treats its input as
 * cents and divides by 100 first, while the String overload formats the value as given. Both
 * return "" if formatting throws.
 */
package productimage;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PriceFormatter
{
    //价格转换
    public static String formatPrice(double price)
    {
        BigDecimal value = BigDecimal.valueOf(price);
        // Dividing by 100 always terminates, so this exact divide cannot throw.
        BigDecimal div = value.divide(new BigDecimal(100));//除数是100

        String s = "";
        try
        {

            // DecimalFormat rounds half-even by default: 12.5 cents becomes 0.125 and prints as
            // "0.12".
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            s = df.format(div);//返回的是String类型的
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return s;
    }

    public static String formatPrice(String price)
    {
        // A null or non-numeric string throws here, outside the try, so the caller gets the
        // exception.
        BigDecimal value = new BigDecimal(price);

        String s = "";
        try
        {
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            s = df.format(value);//返回的是String类型的
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return s;
    }
}
