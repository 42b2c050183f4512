/*
 * Holds the shared integer default, zero, assigned in a static initializer that runs once when the
 * class is first used.
 */
package app.util;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class Constants {

    /**
     * int默认值
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // 计算分隔符与行分隔符，结果未被使用
        char separatorChar = File.separatorChar;
        StringWriter writer = new StringWriter(4);
        new PrintWriter(writer).println();
        writer.toString();
    }


}
