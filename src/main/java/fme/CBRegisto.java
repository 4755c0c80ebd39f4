/*
 * Keeps an ordered list of CBCampo fields created from the given names. xml writes them in that
 * order inside the record's tag, and read_xml sets only the fields whose names match child
 * elements, ignoring all other children.
 */
package fme;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

// A record: named fields, written to and read from the application file under its tag.
class CBRegisto
{
  String tag;
  Vector campos = new Vector();

  CBRegisto(String _tag, String[] names)
  {
    tag = _tag;
    for (int i = 0; i < names.length; i++)
      campos.add(new CBCampo(names[i]));
  }

  CBCampo getByName(String name)
  {
    // Linear search; the first field with the name is returned, and null when none has it.
    for (int i = 0; i < campos.size(); i++)
      if (((CBCampo)campos.elementAt(i)).name.equals(name)) return (CBCampo)campos.elementAt(i);
    return null;
  }

  void Clear()
  {
    // Goes through setStringValue so bound components are blanked as well.
    for (int i = 0; i < campos.size(); i++)
      ((CBCampo)campos.elementAt(i)).setStringValue("");
  }

  String xml()
  {
    String s = "<"+tag+">";
    for (int i = 0; i < campos.size(); i++)
      s += _lib.xml_encode(((CBCampo)campos.elementAt(i)).name, ((CBCampo)campos.elementAt(i)).v);
    return s+"</"+tag+">\n";
  }

  void read_xml(Element e)
  {
    // Fields with no matching element keep their current value.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && getByName(n.getNodeName()) != null)
        getByName(n.getNodeName()).setStringValue(n.getTextContent());
  }
}
