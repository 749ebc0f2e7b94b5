/*
 * Exposes a footer BaseNode, which implementers may leave null.
 */
package app.footer

import com.chad.library.adapter.base.entity.node.BaseNode

interface FooterNodeProvider {
    val footerNode: BaseNode?
}
