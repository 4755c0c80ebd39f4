package fme;

import java.math.BigDecimal;

class _lib
{
  // ===================================================================================
  static String xml_encode(String tag, String v)
  {
    // '&' is replaced first, so the '&' of the entities added after it is not escaped again.
    String s = v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    return "<"+tag+">"+s+"</"+tag+">";
  }

  static double round(double d)
  {
    // Rounds to 2 decimals, for example 12.3456 gives 1234.56, then 1235, then 12.35.
    return Math.round(d*100)/100.0;
  }

  // Plain decimal with '.' and no exponent; NaN or infinity (a share of an empty table) gives "0".
  static String to_string(double d)
  {
    if (Double.isNaN(d) || Double.isInfinite(d)) return "0";
    return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
  }

  static double to_double(String s)
  {
    try
    {
      // Anything that does not parse, including null, gives 0.
      return Double.parseDouble(s);
    }
    catch (Exception e)
    {
      return 0;
    }
  }

  // A caption is "<page number> - <title>".
  static String get_titulo(String caption)
  {
    // For example, "12 - Quadro" gives "Quadro" here and "Pág. 12" in get_pagina.
    return caption.substring(caption.indexOf(" - ")+3);
  }

  static String get_pagina(String caption)
  {
    return "Pág. "+caption.substring(0, caption.indexOf(" - "));
  }
}
