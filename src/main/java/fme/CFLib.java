package fme;

// Validators of the table columns: a value must match the pattern and, when numeric, lie in range.
class CFLib
{
  /**
   * The patterns carry no sign, so negative values never pass.
   */
  static final CFLib VLD_INT = new CFLib("\\d+", true, Double.MAX_VALUE);
  static final CFLib VLD_ANO_MES = new CFLib("\\d{4}-(0[1-9]|1[0-2])", true, 0);
  static final CFLib VLD_VALOR = new CFLib("\\d+(\\.\\d{1,2})?", false, Double.MAX_VALUE);
  static final CFLib VLD_VALOR_0 = new CFLib("\\d+(\\.\\d{1,2})?", true, Double.MAX_VALUE);
  static final CFLib VLD_PERC_0 = new CFLib("\\d+(\\.\\d{1,2})?", true, 100);

  String re;
  boolean zero;
  double max;

  CFLib(String _re, boolean _zero, double _max)
  {
    re = _re;
    zero = _zero;
    max = _max;
  }

  boolean valida(String v)
  {
    if (!v.matches(re)) return false;
    // Year-month values stop at the pattern; with a max of 0, the range test would refuse them
    // all.
    if (this == VLD_ANO_MES) return true;
    double d = Double.parseDouble(v);
    // With zero false, 0 is refused. For example, VLD_PERC_0 takes 100 and refuses 100.01.
    return (zero || d > 0) && d <= max;
  }
}
