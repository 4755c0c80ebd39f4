/*
 * Table of project locations with estab, designacao and freguesia; existe_estab reports whether
 * any row has exactly the given estab value.
 */
package fme;

// Locations of the project.
class CBTabela_ProjLocal extends CBTabela
{
  private static final long serialVersionUID = 1L;

  CBTabela_ProjLocal()
  {
    super("ProjLocal", new String[] {"estab", "designacao", "freguesia"});
  }

  boolean existe_estab(String v)
  {
    for (int i = 0; i < dados.size(); i++)
      if (getColValue("estab", i).equals(v)) return true;
    return false;
  }
}
