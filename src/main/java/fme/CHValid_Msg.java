/*
 * One validation message, naming the field it concerns; tipo defaults to 'E', an error.
 */
package fme;

class CHValid_Msg
{
  String campo;
  char tipo = 'E';
  String texto;

  CHValid_Msg(String _campo, String _texto)
  {
    campo = _campo;
    texto = _texto;
  }

  // tipo 'W' is a warning.
  CHValid_Msg(String _campo, char _tipo, String _texto)
  {
    this(_campo, _texto);
    tipo = _tipo;
  }
}
