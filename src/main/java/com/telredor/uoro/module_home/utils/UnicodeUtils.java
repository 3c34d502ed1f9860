package com.telredor.uoro.module_home.utils;

/**
 * unicode 工具
 *
 */

public class UnicodeUtils {
    public static String decode(String unicodeStr) {
        try {
            // A null input throws inside the try, so the catch returns the same null.
            return decode(unicodeStr.toCharArray());
        } catch (Exception e) {
            e.printStackTrace();
            return unicodeStr;
        }
    }

    private static String decode(char[] in) throws Exception {
        int i = 0;
        int erpoolLen = 0;
        // No escape writes more chars than it reads, so an output buffer as long as the input
        // always suffices, and erpoolLen counts the chars written.
        char[] out = new char[in.length];
        while (i < in.length) {
            char c = in[i++];
            if (c == '\\') {
                if (in.length <= i) {
                    // 末尾单独的反斜杠原样保留
                    out[erpoolLen++] = '\\';
                } else {
                    c = in[i++];
                    if (c == 'u') {
                        if (in.length < i + 4) {
                            // 剩余字符不足四位，原样保留
                            out[erpoolLen++] = '\\';
                            out[erpoolLen++] = 'u';
                        } else {
                            int value = 0;
                            boolean valid = true;
                            // All four chars are read even after an invalid one, and each valid
                            // digit shifts value left by 4 bits and adds its worth.
                            for (int n = 0; n < 4; n++) {
                                c = in[i++];
                                switch (c) {
                                    case '0':
                                    case '1':
                                    case '2':
                                    case '3':
                                    case '4':
                                    case '5':
                                    case '6':
                                    case '7':
                                    case '8':
                                    case '9':
                                        // '7' is 55, so subtracting 48 adds 7.
                                        value = ((value << 4) + c) - 48;
                                        break;
                                    default:
                                        switch (c) {
                                            case 'A':
                                            case 'B':
                                            case 'C':
                                            case 'D':
                                            case 'E':
                                            case 'F':
                                                // 'C' is 67, so 10 + 67 - 65 adds 12; the lowercase
                                                // case below does the same with 97.
                                                value = (((value << 4) + 10) + c) - 65;
                                                break;
                                            default:
                                                switch (c) {
                                                    case 'a':
                                                    case 'b':
                                                    case 'c':
                                                    case 'd':
                                                    case 'e':
                                                    case 'f':
                                                        value = (((value << 4) + 10) + c) - 97;
                                                        break;
                                                    default:
                                                        valid = false;
                                                        break;
                                                }
                                                break;
                                        }
                                        break;
                                }
                            }
                            if (valid) {
                                out[erpoolLen++] = (char) value;
                            } else {
                                // 不是合法的十六进制：保留 \\u 和第一个字符，从下一个字符继续解析
                                i = i - 4;
                                out[erpoolLen++] = '\\';
                                out[erpoolLen++] = 'u';
                                out[erpoolLen++] = in[i];
                                i++;
                            }
                        }
                    } else if (c == 'f') {
                        out[erpoolLen++] = '\f';
                    } else if (c == 'n') {
                        out[erpoolLen++] = '\n';
                    } else if (c == 'r') {
                        out[erpoolLen++] = '\r';
                    } else if (c != 't') {
                        // 其它转义原样保留
                        out[erpoolLen++] = '\\';
                        // So \b and a doubled backslash both stay as two chars, while \t becomes a
                        // tab.
                        out[erpoolLen++] = c;
                    } else {
                        out[erpoolLen++] = '\t';
                    }
                }
            } else {
                out[erpoolLen++] = c;
            }
        }
        // Only the written prefix becomes the result, dropping the unused tail of the buffer.
        return new String(out, 0, erpoolLen);
    }
}
