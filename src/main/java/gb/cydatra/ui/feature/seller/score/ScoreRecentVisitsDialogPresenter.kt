/*
 * Tracks each visit's score and feedback edits in a recent-visits scoring dialog and derives a
 * dialog status from them. setVisits replaces the list, and updateScore and updateFeedback edit
 * entries by index. refreshStatus recomputes the status, pushes it along with the first index that
 * still needs attention, and asks the view to act on it. attachView re-sends the last computed
 * status without recomputing it.
 */
package gb.cydatra.ui.feature.seller.score

import gb.cydatra.model.dto.ToScoreRecentVisitParcelable
import gb.cydatra.model.dto.ToScoreRecentVisitState
import gb.cydatra.ui.feature.base.RxPresenter
import gb.cydatra.ui.feature.seller.score.ScoreRecentVisitsDialog.VisitState
import moxy.InjectViewState
import app.di2.AppSchedulers

@InjectViewState
class ScoreRecentVisitsDialogPresenter(
  schedulerProvider: AppSchedulers
) : RxPresenter<ScoreRecentVisitsDialogView>(schedulerProvider) {

  private var status = ScoreRecentVisitsDialog.VisitState.OK
  private var visitStates = arrayListOf<ToScoreRecentVisitState>()

  override fun attachView(view: ScoreRecentVisitsDialogView?) {
    super.attachView(view)
    view?.setState(status, findFirstUnratedIndex())
  }

  fun refreshStatus() {
    status = calculateStatus()
    viewState.setState(status, findFirstUnratedIndex())
    viewState.doAction(status)
  }

  /**
   * Any unrated visit returns NOT_COMPLETED at once, even if an earlier one was flagged bad; an
   * empty list gives OK.
   */
  private fun calculateStatus(): VisitState {
    var isBad = false
    for (v in visitStates) {
      if (!v.isRatingBeenChanged) return VisitState.NOT_COMPLETED
      else if (v.isTooBadFeedback) isBad = true
    }
    return if (isBad) VisitState.HAS_BAD_SCORE_WITHOUT_FEEDBACK else VisitState.OK
  }

  // scores below 7 require written feedback
  fun updateScore(i: Int, score: Float) {
    // An index outside the list is ignored without any error.
    if (visitStates.getOrNull(i) != null) {
      visitStates[i].isRatingBeenChanged = true
      visitStates[i].score = score
      visitStates[i].isTooBadFeedback = (score < 7 && visitStates[i].feedback.isEmpty())
    }
  }

  fun updateFeedback(i: Int, s: String) {
    if (visitStates.getOrNull(i) != null) {
      visitStates[i].feedback = s
      visitStates[i].isTooBadFeedback = (visitStates[i].score < 7f && s.isEmpty())
    }
  }

  /**
   * Returns -1 when every visit is rated and none is flagged. For example, a list of [rated, rated
   * 5 with no feedback] gives 1.
   */
  private fun findFirstUnratedIndex(): Int {
    for (i in visitStates.indices) {
      val v = visitStates[i]
      if (!v.isRatingBeenChanged || v.isTooBadFeedback) return i
    }
    return -1
  }

  fun getVisits() = visitStates

  fun setVisits(scoreRecentVisitListParcelables: List<ToScoreRecentVisitParcelable>) {
    visitStates = arrayListOf()
    scoreRecentVisitListParcelables.forEach { visitStates.add(ToScoreRecentVisitParcelable.map(it)) }
  }
}
