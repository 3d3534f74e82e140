package quiz

import app.draleto.AssessmentScreen
import cafe.adriel.voyager.core.screen.Screen

/**
 * A generated exam, taken as the assessment of its questions; [page] is -1 for an exam, so its
 * completion leads home rather than back to a questionnaire list. [position] is the exam's place
 * in the user's list.
 */
fun ExamScreen(examId: Long, page: Long, position: Int): Screen = AssessmentScreen(position = page, questionId = examId)
