/*
 * Ten fixed quiz prompt strings, built once; getPrompts returns the same shared list on every
 * call.
 */
package app.draleto;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class QuizPrompts {
  public static final List<String> prompts = CollectionsKt.listOf(new String[]{"Let's try a quiz!", "Time for a quiz!", "How about a quiz?", "Quiz time, everyone!", "Ready for a quiz?", "Let's get quizzical!", "Let's start the quiz!", "See how you do in a quiz!", "Quiz time, let's begin!", "Up for a quiz challenge?"});

  public static final List<String> getPrompts() {
    return prompts;
  }
}
