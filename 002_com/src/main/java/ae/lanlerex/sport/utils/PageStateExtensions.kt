/*
 * These functions interpret PagerState's nullable empty flag, where null counts as empty data and
 * as an initial load.
 */
package ae.lanlerex.sport.utils

import ae.lanlerex.shared.utils.paging.PagerState

fun PagerState.isDataEmpty(): Boolean = this.empty ?: true

fun PagerState.Loading.isLoadingEmpty(): Boolean = this.empty ?: false

fun PagerState.Loading.isLoadingInitial(): Boolean = this.empty == null

/**
 * Only a known non-empty state that is not reloading counts as loading more.
 */
fun PagerState.Loading.isLoadingMore(): Boolean = this.empty == false && !this.reload
