/*
 * Record with nome and carac_jur fields, written under whatever tag it is given.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto
{
  CBRegisto_Promotor(String _tag)
  {
    super(_tag, new String[] {"nome", "carac_jur"});
  }
}
