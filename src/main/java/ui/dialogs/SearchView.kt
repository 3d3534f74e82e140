/*
 * Composes a search screen from a ChartModel state: a query bar stacked over the state's result
 * view, plus a progress bar while the state is Loading. The query lives in remembered state, is
 * updated through the bar's validation callback, and goes to onDone with a zero start value and
 * the page size last read from a composed page. Pages with elements go to content; empty pages
 * show trailing if given, otherwise an error view whose Clear button empties the query and sends
 * it again.
 */
package ui.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import data.Page
import components.AppText
import state.ChartModel as ScreenState
import validation.validateDefault

@Composable
fun SearchView(
	modifier: Modifier = Modifier,
	title: String = "Search",
	placeholder: String = "Search",
	state: ScreenState,
	requestFocus: Boolean = false,
	showResults: Boolean = false,
	colors: TextFieldColors = TextFieldDefaults.colors(),
	onDone: (String, Long, Int) -> Unit,
	trailing: @Composable (() -> Unit)? = null,
	content: @Composable (Page<*>) -> Unit
) {
	// Remembered, so the typed query survives recompositions; the Clear action and onValidate are
	// the only writers.
	val searchQuery = remember { mutableStateOf("") }
	val focusRequester = remember { FocusRequester() }
	// pageSize is a plain local, not state: it resets to 10 on every
	// recomposition and is only updated while a result page is composed.
	var pageSize = 10

	// Keyed on Unit, so it runs only on first composition; turning requestFocus on later does not
	// request focus again.
	LaunchedEffect(Unit) {
		if (requestFocus) {
			focusRequester.requestFocus()
		}
	}

	// Box draws children in order, so the progress bar sits under the result view and the search
	// bar is drawn on top of both.
	Box(modifier = modifier) {
		if (state == ScreenState.Loading) {
			LinearProgressIndicator(modifier = Modifier.wrapContentSize().align(Alignment.Center))
		}

		ResultView(state, {
			AppText(title, Modifier.fillMaxSize(), MaterialTheme.colorScheme.onSurface, TextAlign.Center)
		}) { page ->
			// Remember the page size of the last result so a new search keeps it
			pageSize = page.size
			// A page with totalElements of 0 takes the empty branch, for example a query that
			// matched nothing.
			if (page.totalElements > 0L) {
				content(page)
			} else {
				// A null trailing becomes None and falls back to the error view; any given
				// trailing replaces it.
				when (val trailingValue = trailing.toOption()) {
					is Some -> trailingValue.value()
					is None -> {
						// Clear sends an empty string, for example onDone("", 0, pageSize),
						// bypassing the three-character check in onSearch.
						ErrorView(
							additionalInfo = "No content",
							button = "Clear",
							errorAction = {
								searchQuery.value = ""
								onDone(searchQuery.value, 0, pageSize)
							})
					}
				}
			}
		}

		// When showResults is true the search bar animates out and only the results remain.
		AnimatedVisibility(visible = !showResults) {
			// A query of "ab" makes onSearch do nothing, while "abc" calls onDone("abc", 0,
			// pageSize).
			SearchBar(
					modifier = Modifier
							.focusRequester(focusRequester)
							.fillMaxWidth()
							.align(Alignment.TopCenter),
					placeholder = placeholder,
					text = searchQuery.value,
					validator = validateDefault(
							errorMessage = "Must have at least 3 characters!",
							validator = { it.length >= 3 }),
					keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
					shape = RoundedCornerShape(50),
					leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
					onValidate = { validated ->
						searchQuery.value = validated.value
					},
	                onSearch = {
	                    if (searchQuery.value.length >= 3) {
	                        // Sends the page size of the last shown page; a new query starts at
	                        // the first page.
	                        onDone(searchQuery.value, 0, pageSize)
	                    }
	                },
	                colors = colors)
		}
	}
}
