// Stand-in: an XML library's DOM node wrappers (xmlutil-like) over org.w3c.dom, under invented names.
package unnamed

import org.w3c.dom.Element
import org.w3c.dom.Node

interface DomNode

open class DomNodeWrapper(val node: Node) : DomNode

class DomElementWrapper(val element: Element) : DomNodeWrapper(element)
