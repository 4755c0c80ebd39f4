/*
 * Describes one table column: its element name in the file, its header caption, whether it is
 * written to the file, editable and shown, and an optional validator applied to edits.
 */
package fme;

class CHTabColModel
{
  String name;
  String caption;
  boolean xml;
  boolean editable;
  boolean visible;
  CFLib vld;

  CHTabColModel(String _name, String _caption, boolean _xml, boolean _editable, boolean _visible, CFLib _vld)
  {
    name = _name;
    caption = _caption;
    xml = _xml;
    editable = _editable;
    visible = _visible;
    vld = _vld;
  }
}
