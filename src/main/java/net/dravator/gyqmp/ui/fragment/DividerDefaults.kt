package net.dravator.gyqmp.ui.fragment

import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder

/**
 * The gap settings that the politics lists start from before their own size and colour: a gap
 * under the last card as under every other one.
 */
fun DividerDecorationBuilder.DividerBuilder.applyDefaults(): DividerDecorationBuilder.DividerBuilder =
    showLastDivider()
