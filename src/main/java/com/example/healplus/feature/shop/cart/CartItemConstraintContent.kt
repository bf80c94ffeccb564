/*
 * Renders the quantity row of one cart entry inside a ConstraintLayout scope, with a bold count
 * text, a purple plus box and a white minus box. Each call of invoke marks the shared
 * contentTracker and compositionSource state, resets the scope, then creates three references and
 * constrains each child with a predefined constraint object. Clicks go to PlusItemAction and
 * MinusItemAction objects, which are built from the item, the cart list, the cart manager, the
 * selection flag and the change callback. After each committed composition, a remembered
 * ConstraintSetCapture receives the scope, the start and end constraint-set states and the
 * channel.
 */
package com.example.healplus.feature.shop.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.example.core.model.products.ProductsModel
import com.example.core.tinydb.helper.ManagmentCart
import com.example.healplus.R

import kotlinx.coroutines.channels.Channel

/**
 * Quantity controls of a cart item (count, plus and minus buttons) laid out inside a ConstraintLayout.
 */
internal class CartItemConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val item: ProductsModel,
    private val managementCart: ManagmentCart,
    private val cartItems: ArrayList<ProductsModel>,
    private val onItemChange: () -> Unit,
    private val isSelected: MutableState<Boolean>,

) {

    @Composable
    operator fun invoke() {
        // Reading/writing the tracker ties this content to the layout's remeasure cycle
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content, so a source that is already set keeps its
        // value.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset runs before createRefs so that references and constraints from the previous pass
        // do not carry into this one.
        scope.reset()

        with(scope) {
            // The destructuring order fixes which reference belongs to the plus box, the minus box
            // and the count text.
            val (plusCartBtn, minusCartBtn, numberItemTxt) = createRefs()

            // The count is read from item.quantity on every composition, so it shows whatever
            // value the item holds at that moment.
            Text(
                modifier = Modifier.constrainAs(numberItemTxt, CartFillParentConstraints),
                text = item.quantity.toString(),
                color = Color.Black,
                fontWeight = FontWeight.Bold
            )

            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .size(15.dp)
                    .background(colorResource(R.color.purple_500), shape = RoundedCornerShape(10.dp))
                    .constrainAs(plusCartBtn, CartEndTopBottomConstraints)
                    .clickable(
                        onClick = remember(
                            managementCart,
                            cartItems,
                            item,
                            onItemChange
                        ) {
                            // The handler is remembered against the cart manager, the list, the
                            // item and the callback, so the same instance is reused across
                            // recompositions while all four stay equal.
                            PlusItemAction(isSelected, managementCart, cartItems, item, onItemChange)
                        }
                    ), contentAlignment = Alignment.TopStart
            ) {
                Text(
                    modifier = Modifier.align(alignment = Alignment.Center),
                    text = "+",
                    color = Color.White,
                    textAlign = TextAlign.Center
                )

            }

            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .size(15.dp)
                    .background(colorResource(R.color.white), shape = RoundedCornerShape(10.dp))
                    .constrainAs(minusCartBtn, CartStartTopBottomConstraints)
                    .clickable(
                        onClick = remember(
                            cartItems,
                            item,
                            managementCart,
                            onItemChange
                        ) {
                            // MinusItemAction takes the list before the manager, which is the
                            // reverse of the argument order used for PlusItemAction.
                            MinusItemAction(
                                isSelected,
                                cartItems,
                                item,
                                managementCart,
                                onItemChange
                            )
                        }
                    ), contentAlignment = Alignment.TopStart
            ) {
                Text(
                    modifier = Modifier.align(alignment = Alignment.Center),
                    text = "-",
                    color = Color.Black,
                    textAlign = TextAlign.Center
                )

            }
        }

        // SideEffect runs after every composition that commits, so the capture always sees the
        // scope as it was constrained in this pass.
        SideEffect(
            remember(scope, channel) {
                // Keying on scope and channel keeps one capture object until either of them
                // changes.
                ConstraintSetCapture(scope, start, end, channel)
            }
        )
    }

}
