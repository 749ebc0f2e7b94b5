package app.footer

interface FooterNodeProvider {
    /**
     * Null when there is no footer node to supply.
     */
    val footerNode: FooterNode?
}
