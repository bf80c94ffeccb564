/*
 * Composes the home screen inside a constraint layout scope, then publishes its constraints. Each
 * pass clears the scope and builds one full-size lazy list, pinned to the parent top, that stacks
 * six sections fed by the given state lists and loading flags. After composition, a side effect
 * snapshots the constraints: the first snapshot fills start and end, and later ones go to the
 * channel.
 */
package com.example.healplus.feature.shop.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.navigation.NavController
import com.example.core.model.banners.BannersModel
import com.example.core.model.categories.CategoryModel
import com.example.core.model.ingredients.IngredientsModel
import com.example.core.model.products.ProductsModel
import kotlinx.coroutines.channels.Channel

@Composable
internal fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    navController: NavController,
    paddingValues: PaddingValues,
    banners: SnapshotStateList<BannersModel>,
    showBannerLoading: MutableState<Boolean>,
    showCategoryLoading: MutableState<Boolean>,
    categories: SnapshotStateList<CategoryModel>,
    showRecommendedLoading: MutableState<Boolean>,
    recommended: SnapshotStateList<ProductsModel>,
    ingredient: SnapshotStateList<IngredientsModel>,
) {
    // Written on every composition; the measure policy reads this same state inside measure, which
    // ties measurement to content recomposition.
    contentTracker.value = Unit
    // Only an unknown source is replaced, so a source that was already set stays as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears refs and constraints from the previous pass so createRefs and constrainAs below start
    // from an empty scope.
    scope.reset()

    with(scope) {
        val (scrollList, secondRef) = createRefs()


        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .constrainAs(scrollList) {
                top.linkTo(parent.top)
            }) {

            // Items render top to bottom in declaration order, so moving these blocks reorders the
            // screen.
            item {
               HomeBannerSection(
                   banners = banners,
                   showBannerLoading = showBannerLoading
               )
            }

            item {
                HomeCategorySection(
                    showCategoryLoading = showCategoryLoading,
                    categories = categories,
                    navController = navController
                )
            }

            item {
                HomeRecommendedSection(
                    showRecommendedLoading = showRecommendedLoading,
                    recommended = recommended,
                    navController = navController
                )
            }

            item {
               HomeIngredientSection(
                   showCategoryLoading = showCategoryLoading,
                   ingredient = ingredient,
                   navController = navController
               )
            }

            item {
                HomeRecommendedLoading(
                    showRecommendedLoading = showRecommendedLoading
                )
            }

            item {
                HomeFooterSection(paddingValues = paddingValues)
            }
        }
    }

    // Remembered per scope and channel pair, so SideEffect keeps the same lambda until either one
    // changes.
    val captureConstraintSet: () -> Unit = remember(scope, channel) {
        {
            // Cloning captures the constraints as they are now, so a later reset of the scope
            // leaves this snapshot unchanged.
            val set = RawConstraintSet(scope.containerObject.clone())
            // Until both states hold a set, the snapshot becomes start and end alike; for example,
            // the first composition leaves start equal to end.
            if (start.value == null || end.value == null) {
                start.value = set
                end.value = start.value
            } else {
                // trySend does not suspend, so it can be called from the non-suspending side
                // effect.
                channel.trySend(set)
            }
        }
    }
    // Runs after each successful composition, so every recomposition produces one snapshot.
    SideEffect(captureConstraintSet)
}
