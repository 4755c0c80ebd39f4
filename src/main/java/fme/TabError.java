package fme;

class TabError
{
  int row;
  String caption;
  String texto;

  TabError(int _row, String _caption, String _texto)
  {
    row = _row;
    caption = _caption;
    texto = _texto;
  }

  // %L: row number (1-based), %T: column caption without HTML, %o: the error's text.
  String msg(String fmt)
  {
    // "<br>" becomes a space before the other tags are dropped, so "Valor<br>total" reads "Valor
    // total", not "Valortotal".
    String t = caption.replace("<br>", " ").replaceAll("<[^>]*>", "");
    return fmt.replace("%L", Integer.toString(row+1)).replace("%T", t).replace("%o", texto);
  }
}
