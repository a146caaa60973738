package util

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.util.ByteBufferUtil
import com.lornetec.pocketquest.view.service.BattleModeService
import app.feedback.ShareHelper
import app.web.ClassNameUtil
import timber.log.Timber
/* Imports of the library internal commented out below (its classes are not in the app):
import settings.SettingsRegistry
import settings.SettingsSource
import support.RemoteConfig
/* Library internals merged into this class; kept here as the first commit had them, out of the build (see README):
import symbols.Symbol
import text.StringSplitter
import types.AbbreviatedType
import types.FlexibleType
import types.FlexibleTypes
import types.IntersectionType
import types.KotlinType
import types.SimpleType
import types.TypeApproximator
*/
*/
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale

/* Library internals merged into this class; kept here as the first commit had them, out of the build (see README):
object AppUtils : ResourceEncoder, SettingsSource {
    val NO_DECISION = Symbol("NO_DECISION")

    /**
     * Chain constraints for one orientation. Orientation 0 uses anchors 0/1 and anything else uses
     * 2/3. A null chains list means every chain; otherwise only chains whose first widget is in
     * the list get constraints. Chain state is still initialized for all of them.
     */
    fun applyChainConstraints(container: LayoutContainer, system: LinearSystem, chains: ArrayList<LayoutWidget>?, orientation: Int) {
        val chainCount: Int
        val anchorOffset: Int
        val chainsArray: Array<ChainState>

        if (orientation == 0) {
            chainCount = container.horizontalChainCount
            chainsArray = container.horizontalChains
            anchorOffset = 0
        } else {
            chainCount = container.verticalChainCount
            chainsArray = container.verticalChains
            anchorOffset = 2
        }

        for (i in 0 until chainCount) {
            val chainState = chainsArray[i]

            // The walk runs once per ChainState, and initialized is set afterwards in every case.
            // The counters below are only ever incremented, so running the walk again would double
            // them.
            if (!chainState.initialized) {
                // Walk the chain once to find its first/last (visible) widgets and collect the weighted ones
                val offset = chainState.orientation * 2
                var widget: LayoutWidget = chainState.first
                var previous: LayoutWidget = widget
                var done = false

                while (!done) {
                    chainState.widgetCount++
                    widget.nextInChain[chainState.orientation] = null
                    widget.nextMatchConstraint[chainState.orientation] = null

                    // 8 = gone
                    if (widget.visibility != 8) {
                        widget.dimensionBehaviourOf(chainState.orientation)
                        widget.anchors[offset].margin()
                        widget.anchors[offset + 1].margin()
                        widget.anchors[offset].margin()
                        widget.anchors[offset + 1].margin()

                        if (chainState.firstVisible == null) {
                            chainState.firstVisible = widget
                        }
                        chainState.lastVisible = widget

                        val behaviour = widget.dimensionBehaviour
                        val chainOrientation = chainState.orientation
                        // 3 = match constraint
                        if (behaviour[chainOrientation] == 3) {
                            val matchDefault = widget.matchConstraintDefault
                            // Match-default 0, 2 and 3 count towards matchConstraintCount and
                            // totalWeight. Only 0 and 3 enter weightedWidgets and set the
                            // defined/undefined flags.
                            if (matchDefault[chainOrientation] == 0 || matchDefault[chainOrientation] == 3 || matchDefault[chainOrientation] == 2) {
                                chainState.matchConstraintCount++
                                val weight = widget.weight[chainOrientation]
                                // A negative weight means unset. It is left out of totalWeight and
                                // marks hasUndefinedWeights instead.
                                if (weight > 0.0f) {
                                    chainState.totalWeight += widget.weight[chainOrientation]
                                }

                                if (widget.visibility != 8 && behaviour[chainOrientation] == 3 &&
                                    (matchDefault[chainOrientation] == 0 || matchDefault[chainOrientation] == 3)
                                ) {
                                    if (weight < 0.0f) {
                                        chainState.hasUndefinedWeights = true
                                    } else {
                                        chainState.hasDefinedWeights = true
                                    }
                                    if (chainState.weightedWidgets == null) {
                                        chainState.weightedWidgets = ArrayList()
                                    }
                                    chainState.weightedWidgets.add(widget)
                                }

                                if (chainState.firstMatchConstraint == null) {
                                    chainState.firstMatchConstraint = widget
                                }
                                val lastMatch = chainState.lastMatchConstraint
                                if (lastMatch != null) {
                                    lastMatch.nextMatchConstraint[chainState.orientation] = widget
                                }
                                chainState.lastMatchConstraint = widget
                            }
                        }
                    }

                    // On the first step previous is the widget itself, so no widget is linked to
                    // itself.
                    if (previous !== widget) {
                        previous.nextInChain[chainState.orientation] = widget
                    }

                    // A widget is next in the chain only if the links go both ways: this end
                    // anchor targets it and its start anchor targets back to this widget. A
                    // one-way link ends the chain here.
                    val nextTarget = widget.anchors[offset + 1].target
                    var next: LayoutWidget? = null
                    if (nextTarget != null) {
                        val candidate = nextTarget.owner
                        val candidateTarget = candidate.anchors[offset].target
                        if (candidateTarget != null && candidateTarget.owner === widget) {
                            next = candidate
                        }
                    }

                    previous = widget
                    if (next != null) {
                        widget = next
                    } else {
                        done = true
                    }
                }

                val firstVisible = chainState.firstVisible
                if (firstVisible != null) {
                    firstVisible.anchors[offset].margin()
                }
                val lastVisible = chainState.lastVisible
                if (lastVisible != null) {
                    lastVisible.anchors[offset + 1].margin()
                }

                // last is the final widget reached, gone or not, so it can differ from
                // lastVisible.
                chainState.last = widget
                // A reversed horizontal chain takes its head, and with it the chain style and
                // bias, from its last widget.
                if (chainState.orientation == 0 && chainState.reversed) {
                    chainState.head = widget
                } else {
                    chainState.head = chainState.first
                }
                // mixedWeights is set when some weighted widgets have a weight and others do not.
                // This changes how the unset ones are treated below.
                chainState.mixedWeights = chainState.hasDefinedWeights && chainState.hasUndefinedWeights
            }
            chainState.initialized = true

            if (chains == null || chains.contains(chainState.first)) {
                val firstWidget = chainState.first
                val lastWidget = chainState.last
                val firstVisibleWidget = chainState.firstVisible
                val lastVisibleWidget = chainState.lastVisible
                val headWidget = chainState.head
                var totalWeight = chainState.totalWeight

                // 2 = the container wraps its content in this orientation
                val wrapContentParent = container.dimensionBehaviour[orientation] == 2

                val isChainSpread: Boolean
                val isChainSpreadInside: Boolean
                val isChainPacked: Boolean

                if (orientation == 0) {
                    val style = headWidget.horizontalChainStyle
                    isChainSpread = style == 0
                    isChainSpreadInside = style == 1
                    isChainPacked = style == 2
                } else {
                    val style = headWidget.verticalChainStyle
                    isChainSpread = style == 0
                    isChainSpreadInside = style == 1
                    isChainPacked = style == 2
                }

                var constraintWidget: LayoutWidget = firstWidget
                var next = false

                while (!next) {
                    val anchor = constraintWidget.anchors[anchorOffset]
                    // Packed chains start at strength 1. Widgets after the first and the first
                    // visible one are raised to 8, which holds them against their neighbour.
                    var strength = if (isChainPacked) 1 else 4
                    var intValue = anchor.margin()
                    val isMatchConstraint = constraintWidget.dimensionBehaviour[orientation] == 3 &&
                            constraintWidget.matchConstraintDefault[orientation] == 0

                    val anchor2 = anchor.target
                    // The gap between two chain neighbours is the sum of both margins, e.g. 8 + 4
                    // = 12. The first widget's target lies outside the chain, so only its own
                    // margin counts.
                    if (anchor2 != null && constraintWidget !== firstWidget) {
                        intValue += anchor2.margin()
                    }

                    if (isChainPacked && constraintWidget !== firstWidget && constraintWidget !== firstVisibleWidget) {
                        strength = 8
                    }

                    val anchor3 = anchor.target
                    if (anchor3 != null) {
                        if (constraintWidget === firstVisibleWidget) {
                            system.addGreaterThan(anchor.solverVariable, anchor3.solverVariable, intValue, 6)
                        } else {
                            system.addGreaterThan(anchor.solverVariable, anchor3.solverVariable, intValue, 8)
                        }

                        if (isMatchConstraint && !isChainPacked) {
                            strength = 5
                        }

                        if (constraintWidget === firstVisibleWidget && isChainPacked && constraintWidget.chainFlags[orientation]) {
                            strength = 5
                        }

                        system.addEquality(anchor.solverVariable, anchor3.solverVariable, intValue, strength)
                    }

                    // For a wrap-content parent, a visible match-constraint widget's end is kept
                    // at or after its start. Every widget's start is kept at or after the
                    // container's start.
                    if (wrapContentParent) {
                        if (constraintWidget.visibility != 8 &&
                            constraintWidget.dimensionBehaviour[orientation] == 3
                        ) {
                            system.addGreaterThan(constraintWidget.anchors[anchorOffset + 1].solverVariable, constraintWidget.anchors[anchorOffset].solverVariable, 0, 5)
                        }
                        system.addGreaterThan(constraintWidget.anchors[anchorOffset].solverVariable, container.anchors[anchorOffset].solverVariable, 0, 8)
                    }

                    // Same two-way link rule as the first walk, so both passes visit the same
                    // widgets.
                    val nextAnchor = constraintWidget.anchors[anchorOffset + 1].target
                    var nextWidgetStore: LayoutWidget? = null

                    if (nextAnchor != null) {
                        val nextWidget = nextAnchor.owner
                        val nextAnchorPrev = nextWidget.anchors[anchorOffset].target
                        if (nextAnchorPrev != null && nextAnchorPrev.owner === constraintWidget) {
                            nextWidgetStore = nextWidget
                        }
                    }

                    if (nextWidgetStore != null) {
                        constraintWidget = nextWidgetStore
                    } else {
                        next = true
                    }
                }

                // The last visible widget's end is kept at or before the chain's outer end target.
                // It is also pinned there at strength 5 or 4 in the two cases below, when that
                // target belongs to the container.
                if (lastVisibleWidget != null) {
                    val endAnchor = lastWidget.anchors[anchorOffset + 1]
                    if (endAnchor.target != null) {
                        val lastVisAnchor = lastVisibleWidget.anchors[anchorOffset + 1]
                        val lastVisAnchorLink = lastVisAnchor.target

                        if (lastVisibleWidget.dimensionBehaviour[orientation] == 3 &&
                            lastVisibleWidget.matchConstraintDefault[orientation] == 0 &&
                            !isChainPacked && lastVisAnchorLink.owner === container) {

                            system.addEquality(lastVisAnchor.solverVariable, lastVisAnchorLink.solverVariable, -lastVisAnchor.margin(), 5)
                        } else if (isChainPacked && lastVisAnchorLink.owner === container) {
                            system.addEquality(lastVisAnchor.solverVariable, lastVisAnchorLink.solverVariable, -lastVisAnchor.margin(), 4)
                        }
                        system.addLowerThan(lastVisAnchor.solverVariable, lastWidget.anchors[anchorOffset + 1].target!!.solverVariable, -lastVisAnchor.margin(), 6)
                    }
                }

                if (wrapContentParent) {
                    val parentRight = container.anchors[anchorOffset + 1].solverVariable
                    val lastRight = lastWidget.anchors[anchorOffset + 1]
                    // A wrap-content parent's end must cover the last widget's end plus its
                    // margin.
                    system.addGreaterThan(parentRight, lastRight.solverVariable, lastRight.margin(), 8)
                }

                val weightedChains = chainState.weightedWidgets
                if (weightedChains != null) {
                    val weightedCount = weightedChains.size
                    // Weights only divide space among two or more widgets, so a single weighted
                    // widget adds no rows.
                    if (weightedCount > 1) {
                        // When no widget sets a weight, each one counts as 1. The total becomes
                        // the match-constraint count, e.g. three unweighted widgets give a total
                        // of 3.
                        if (chainState.hasUndefinedWeights && !chainState.mixedWeights) {
                            totalWeight = chainState.matchConstraintCount.toFloat()
                        }

                        var previousWidget: LayoutWidget? = null
                        var previousWeight = 0.0f

                        for (j in 0 until weightedCount) {
                            val widget = weightedChains[j]
                            var currentWeight = widget.weight[orientation]

                            if (currentWeight < 0.0f) {
                                // In a mixed chain a widget without a weight collapses to zero
                                // size at strength 4. It is skipped without becoming
                                // previousWidget, so the ratio chain links the widgets on either
                                // side of it.
                                if (chainState.mixedWeights) {
                                    val rightAnchor = widget.anchors[anchorOffset + 1]
                                    val leftAnchor = widget.anchors[anchorOffset]
                                    system.addEquality(rightAnchor.solverVariable, leftAnchor.solverVariable, 0, 4)
                                    continue
                                }
                                // an unset weight counts as 1
                                currentWeight = 1.0f
                            }

                            // A zero weight pins the widget to zero size at strength 8. The widget
                            // also stays out of the ratio chain.
                            if (currentWeight == 0.0f) {
                                val rightAnchor = widget.anchors[anchorOffset + 1]
                                val leftAnchor = widget.anchors[anchorOffset]
                                system.addEquality(rightAnchor.solverVariable, leftAnchor.solverVariable, 0, 8)
                                continue
                            }

                            // Each consecutive pair of weighted widgets gets one row tying their
                            // sizes. Despite the names, the Right variables are
                            // anchors[anchorOffset] (start) and the Left ones are
                            // anchors[anchorOffset + 1] (end). So each pair of terms is a widget's
                            // start minus its end.
                            if (previousWidget != null) {
                                val prevRight = previousWidget.anchors[anchorOffset]
                                val prevRightSolver = prevRight.solverVariable
                                val prevLeftSolver = previousWidget.anchors[anchorOffset + 1].solverVariable
                                val currRight = widget.anchors[anchorOffset]
                                val currRightSolver = currRight.solverVariable
                                val currLeftSolver = widget.anchors[anchorOffset + 1].solverVariable

                                val constraintRow = system.createRow()
                                constraintRow.constantValue = 0.0f

                                // With equal weights, or when no weight was summed, the ratio is 1
                                // and the two sizes are made equal.
                                if (totalWeight == 0.0f || previousWeight == currentWeight) {
                                    val row = constraintRow.variables
                                    row.put(prevRightSolver, 1.0f)
                                    val row2 = constraintRow.variables
                                    row2.put(prevLeftSolver, -1.0f)
                                    val row3 = constraintRow.variables
                                    row3.put(currLeftSolver, 1.0f)
                                    val row4 = constraintRow.variables
                                    row4.put(currRightSolver, -1.0f)
                                } else if (previousWeight == 0.0f) {
                                    val row = constraintRow.variables
                                    row.put(prevRightSolver, 1.0f)
                                    val row2 = constraintRow.variables
                                    row2.put(prevLeftSolver, -1.0f)
                                } else if (currentWeight == 0.0f) {
                                    val row = constraintRow.variables
                                    row.put(currRightSolver, 1.0f)
                                    val row2 = constraintRow.variables
                                    row2.put(currLeftSolver, -1.0f)
                                } else {
                                    // The totalWeight divisions cancel, so the ratio is
                                    // previousWeight / currentWeight. The row below reads
                                    // previousSize = ratio * currentSize. With weights 2 and 1 the
                                    // ratio is 2, so the earlier widget gets twice the size of the
                                    // later one.
                                    val ratio = (previousWeight / totalWeight) / (currentWeight / totalWeight)
                                    val row = constraintRow.variables
                                    row.put(prevRightSolver, 1.0f)
                                    val row2 = constraintRow.variables
                                    row2.put(prevLeftSolver, -1.0f)
                                    val row3 = constraintRow.variables
                                    row3.put(currLeftSolver, ratio)
                                    val row4 = constraintRow.variables
                                    row4.put(currRightSolver, -ratio)
                                }
                                system.addConstraint(constraintRow)
                            }
                            previousWeight = currentWeight
                            previousWidget = widget
                        }
                    }
                }

                // With one visible widget, or a packed chain, the whole group is centred between
                // the chain's outer targets using the head's bias. This only happens when both
                // outer targets exist.
                if (firstVisibleWidget != null && (firstVisibleWidget === lastVisibleWidget || isChainPacked)) {
                    val firstAnchorLeft = firstWidget.anchors[anchorOffset]
                    val firstAnchorRes: SolverVariable? = firstAnchorLeft.target?.solverVariable
                    val lastAnchorRight = lastWidget.anchors[anchorOffset + 1]
                    val lastAnchorRes: SolverVariable? = lastAnchorRight.target?.solverVariable

                    val firstVisAnchor = firstVisibleWidget.anchors[anchorOffset]
                    var visAnchor = lastAnchorRight

                    if (lastVisibleWidget != null) {
                        visAnchor = lastVisibleWidget.anchors[anchorOffset + 1]
                    }

                    if (firstAnchorRes != null && lastAnchorRes != null) {
                        val bias = if (orientation == 0) headWidget.horizontalBias else headWidget.verticalBias

                        system.addCentering(
                            firstVisAnchor.solverVariable, firstAnchorRes, firstVisAnchor.margin(), bias,
                            lastAnchorRes, visAnchor.solverVariable, visAnchor.margin(), 7
                        )
                    }

                } else if (isChainSpread && firstVisibleWidget != null) {
                    // isWrapSize holds when every widget in the chain, gone ones included, is a
                    // counted match-constraint widget. It raises the centering strength from 5 to
                    // 8.
                    val isWrapSize = chainState.matchConstraintCount > 0 && chainState.widgetCount == chainState.matchConstraintCount
                    var previousVisible: LayoutWidget = firstVisibleWidget
                    var currentWidget: LayoutWidget? = firstVisibleWidget

                    while (currentWidget != null) {
                        var nextWidget: LayoutWidget? = currentWidget.nextInChain[orientation]

                        // Gone widgets are skipped, so spacing is shared only between visible
                        // neighbours.
                        while (nextWidget != null && nextWidget.visibility == 8) {
                            nextWidget = nextWidget.nextInChain[orientation]
                        }

                        // A widget with no visible successor is constrained only if it is the last
                        // visible one, and then it uses the chain's outer end target.
                        if (nextWidget != null || currentWidget === lastVisibleWidget) {
                            val currentLeftAnchor = currentWidget.anchors[anchorOffset]
                            val currentLeftSolver = currentLeftAnchor.solverVariable
                            var targetSolver: SolverVariable? = currentLeftAnchor.target?.solverVariable

                            // A later widget centres against the end of the previous visible
                            // widget. The first visible widget centres against the chain's outer
                            // start target.
                            if (previousVisible !== currentWidget) {
                                targetSolver = previousVisible.anchors[anchorOffset + 1].solverVariable
                            } else if (currentWidget === firstVisibleWidget) {
                                targetSolver = firstWidget.anchors[anchorOffset].target?.solverVariable
                            }

                            val currentMargin = currentLeftAnchor.margin()
                            var nextMargin = currentWidget.anchors[anchorOffset + 1].margin()

                            val targetNext: LayoutAnchor?
                            val nextRightSolver: SolverVariable?
                            if (nextWidget != null) {
                                val nextLeftAnchor = nextWidget.anchors[anchorOffset]
                                targetNext = nextLeftAnchor
                                nextRightSolver = nextLeftAnchor.solverVariable
                            } else {
                                targetNext = lastWidget.anchors[anchorOffset + 1].target
                                nextRightSolver = targetNext?.solverVariable
                            }

                            val currentRightSolver = currentWidget.anchors[anchorOffset + 1].solverVariable

                            if (targetNext != null) {
                                nextMargin += targetNext.margin()
                            }

                            var totalMarginSize = previousVisible.anchors[anchorOffset + 1].margin() + currentMargin

                            if (currentLeftSolver != null && targetSolver != null && nextRightSolver != null && currentRightSolver != null) {
                                if (currentWidget === firstVisibleWidget) {
                                    totalMarginSize = firstVisibleWidget.anchors[anchorOffset].margin()
                                }
                                val strength = if (isWrapSize) 8 else 5

                                system.addCentering(
                                    currentLeftSolver, targetSolver, totalMarginSize, 0.5f,
                                    nextRightSolver, currentRightSolver,
                                    if (currentWidget === lastVisibleWidget) lastVisibleWidget.anchors[anchorOffset + 1].margin() else nextMargin,
                                    strength
                                )
                            }
                        }

                        if (currentWidget.visibility != 8) {
                            previousVisible = currentWidget
                        }
                        currentWidget = nextWidget
                    }
                } else if (isChainSpreadInside && firstVisibleWidget != null) {
                    val isWrapSize = chainState.matchConstraintCount > 0 && chainState.widgetCount == chainState.matchConstraintCount
                    var previousVisible: LayoutWidget = firstVisibleWidget
                    var currentWidget: LayoutWidget? = firstVisibleWidget

                    while (currentWidget != null) {
                        var nextWidget: LayoutWidget? = currentWidget.nextInChain[orientation]

                        while (nextWidget != null && nextWidget.visibility == 8) {
                            nextWidget = nextWidget.nextInChain[orientation]
                        }

                        // In spread-inside, the first and last visible widgets are pinned to the
                        // chain ends after this loop. Only the widgets between them are centred
                        // here.
                        if (currentWidget !== firstVisibleWidget && currentWidget !== lastVisibleWidget && nextWidget != null) {
                            // the last visible widget is handled after the loop, which also ends here
                            if (nextWidget === lastVisibleWidget) {
                                // Clearing next stops the loop at the widget before the last
                                // visible one.
                                nextWidget = null
                            }

                            val beginAnchor = currentWidget.anchors[anchorOffset]
                            val beginSolver = beginAnchor.solverVariable
                            val previousSolver = previousVisible.anchors[anchorOffset + 1].solverVariable
                            val beginMargin = beginAnchor.margin()
                            val endMargin = currentWidget.anchors[anchorOffset + 1].margin()

                            val nextBeginAnchor: LayoutAnchor?
                            val nextSolver: SolverVariable?
                            val nextTargetSolver: SolverVariable?
                            if (nextWidget != null) {
                                val nextLeftAnchor = nextWidget.anchors[anchorOffset]
                                nextBeginAnchor = nextLeftAnchor
                                nextSolver = nextLeftAnchor.solverVariable
                                nextTargetSolver = nextLeftAnchor.target?.solverVariable
                            } else {
                                nextBeginAnchor = lastVisibleWidget.anchors[anchorOffset]
                                nextSolver = nextBeginAnchor?.solverVariable
                                nextTargetSolver = currentWidget.anchors[anchorOffset + 1].solverVariable
                            }

                            val nextMargin = if (nextBeginAnchor != null) nextBeginAnchor.margin() + endMargin else endMargin
                            val previousMargin = previousVisible.anchors[anchorOffset + 1].margin() + beginMargin
                            // Spread-inside centres inner widgets at strength 4, or 8 when
                            // isWrapSize.
                            val strength = if (isWrapSize) 8 else 4

                            if (beginSolver != null && previousSolver != null && nextSolver != null && nextTargetSolver != null) {
                                system.addCentering(
                                    beginSolver, previousSolver, previousMargin, 0.5f,
                                    nextSolver, nextTargetSolver, nextMargin, strength
                                )
                            }
                        }

                        if (currentWidget.visibility != 8) {
                            previousVisible = currentWidget
                        }
                        currentWidget = nextWidget
                    }

                    val firstAnchor = firstVisibleWidget.anchors[anchorOffset]
                    val targetLeft = firstWidget.anchors[anchorOffset].target

                    val lastAnchorList = lastVisibleWidget.anchors[anchorOffset + 1]
                    val targetRight = lastWidget.anchors[anchorOffset + 1].target

                    // With several visible widgets the first is pinned to the start target. With
                    // only one, it is centred between both outer targets at 0.5.
                    if (targetLeft != null) {
                        if (firstVisibleWidget !== lastVisibleWidget) {
                            system.addEquality(firstAnchor.solverVariable, targetLeft.solverVariable, firstAnchor.margin(), 5)
                        } else if (targetRight != null) {
                            system.addCentering(
                                firstAnchor.solverVariable, targetLeft.solverVariable, firstAnchor.margin(), 0.5f,
                                lastAnchorList.solverVariable, targetRight.solverVariable, lastAnchorList.margin(), 5
                            )
                        }
                    }

                    if (targetRight != null && firstVisibleWidget !== lastVisibleWidget) {
                        system.addEquality(lastAnchorList.solverVariable, targetRight.solverVariable, -lastAnchorList.margin(), 5)
                    }
                }

                // Spread and spread-inside with more than one visible widget also centre the
                // visible span as a whole between the outer targets.
                if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget !== lastVisibleWidget) {
                    val fMatch = firstVisibleWidget
                    val lMatch = lastVisibleWidget ?: firstVisibleWidget

                    var firstAnchorList = fMatch.anchors[anchorOffset]
                    var lastAnchorList = lMatch.anchors[anchorOffset + 1]
                    val firstTarget = firstAnchorList.target?.solverVariable

                    var lastTarget = lastAnchorList.target?.solverVariable
                    // When gone widgets follow the last visible one, the end target comes from the
                    // chain's last widget.
                    if (lastWidget !== lMatch) {
                        lastTarget = lastWidget.anchors[anchorOffset + 1].target?.solverVariable
                    }

                    if (fMatch === lMatch) {
                        firstAnchorList = fMatch.anchors[anchorOffset]
                        lastAnchorList = fMatch.anchors[anchorOffset + 1]
                    }

                    if (firstTarget != null && lastTarget != null) {
                        system.addCentering(
                            firstAnchorList.solverVariable, firstTarget, firstAnchorList.margin(), 0.5f,
                            lastTarget, lastAnchorList.solverVariable, lMatch.anchors[anchorOffset + 1].margin(), 5
                        )
                    }
                }
            }
        }
    }

    fun plus(first: ItemSet, second: ItemSet): ItemSet {
        // An empty operand is dropped, so no CombinedSet wraps an empty set. Two empty sets return
        // the second.
        return if (first.isEmpty()) second else if (second.isEmpty()) first else CombinedSet(first, second)
    }

*/
object AppUtils : Encoder<Any> {
    /**
     * Builds a view intent limited to the Telegram app. point and text are used only by the
     * fallback intent.
     */
    @JvmStatic
    fun createTelegramIntent(context: Context, point: Point, text: String): Intent {
        val uri = Uri.parse("https://t.me/ExampleChannel")
        val intent: Intent? = Intent(Intent.ACTION_VIEW, uri)
            .setPackage("org.telegram.messenger")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ?.takeIf { context.packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty() }

        // fall back to a generic intent when the Telegram app can't handle the link
        return intent ?: ShareHelper.createShareIntent(context, point, text)
    }

    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        return try {
            val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            var allEnabled = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                ?: emptyList()

            val found = if (allEnabled.isNotEmpty()) {
                allEnabled.any { info ->
                    val pkg = info?.packageNames?.firstOrNull()
                    pkg == "com.example.pocketquest"
                }
            } else {
                false
            }

            if (found) {
                true
            } else {
                // The fallback checks the secure setting, a colon-separated list of
                // "package/class" entries.
                val serviceName = "com.example.pocketquest/" + ClassNameUtil.className(BattleModeService::class)
                val enabledServices = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                val serviceList = enabledServices.split(":")
                serviceList.isNotEmpty() && serviceList.contains(serviceName)
            }
        } catch (e: Throwable) {
            false
        }
    }

    fun isPortugueseBrazil(locale: Locale): Boolean {
        // True for "pt" only when the country is not BR, which is the exact complement of the
        // "pt" case in isSupportedLanguage.
        return locale.language == "pt" && locale.country.uppercase(locale) != "BR"
    }

    fun isServiceRunning(context: Context): Boolean {
        return try {
            val serviceClassName = ClassNameUtil.className(BattleModeService::class)
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only the first five running services returned are checked. Any failure is logged and
            // reported as not running.
            val listeners = am.getRunningServices(5)

            if (listeners.isNotEmpty()) {
                listeners.any { it.service.className == serviceClassName }
            } else {
                false
            }
        } catch (e: Throwable) {
            Timber.e(e)
            false
        }
    }

    fun isSupportedLanguage(locale: Locale): Boolean {
        // Only the listed language codes qualify, with "pt" depending on the country matcher. The
        // region is ignored for the others.
        return when (locale.language) {
            "de", "es", "fr", "it", "ru", "th" -> true
            "pt" -> locale.country.uppercase(locale) == "BR"
            else -> false
        }
    }

/* Library internals merged into this class; kept here as the first commit had them, out of the build (see README):
    fun approximateFlexibleType(type: FlexibleType, strict: Boolean): FlexibleType {
        // Fallback order: the approximator, then intersection handling, then the non-nullable form
        // of the type.
        return TypeApproximator.instance.approximate(type, strict) ?: (approximateIntersectionType(type) ?: type.withNullability(false))
    }

    /**
     * Returns null when the type is not an intersection, or when no constituent is flexible.
     * Callers then fall back to their own result.
     */
    fun approximateIntersectionType(type: KotlinType): SimpleType? {
        val intersectionType = type.typeConstructor() as? IntersectionType ?: return null
        var hasFlexible = false

        val approxConstituents = intersectionType.intersectedTypes.map { constituent ->
            if (FlexibleTypes.isFlexible(constituent)) {
                hasFlexible = true
                // Nested flexible constituents are approximated non-strictly, by recursing through
                // approximateFlexibleType.
                approximateFlexibleType(constituent.unwrap(), false)
            } else {
                constituent
            }
        }

        if (!hasFlexible) {
            return null
        }

        // The alternative type is approximated the same way, so it matches the new constituents.
        var simpleTypeRes = intersectionType.alternativeType
        if (simpleTypeRes != null && FlexibleTypes.isFlexible(simpleTypeRes)) {
            simpleTypeRes = approximateFlexibleType(simpleTypeRes.unwrap(), false)
        }

        // LinkedHashSet keeps constituent order and drops constituents that became equal after
        // approximation.
        val newIntersection = IntersectionType(LinkedHashSet(approxConstituents))
        newIntersection.alternativeType = simpleTypeRes

        return newIntersection.createType()
    }

    fun approximateSimpleType(type: SimpleType, strict: Boolean): SimpleType {
        // Same fallback order as approximateFlexibleType, for simple types.
        return TypeApproximator.instance.approximateSimple(type, strict) ?: (approximateIntersectionType(type) ?: type.withSimpleNullability(false))
    }

    fun SimpleType.withAbbreviation(abbreviatedType: SimpleType): SimpleType {
        // Primitive wrappers are returned as they are, without an abbreviation.
        return if (CommonUtils.isPrimitiveWrapper(this)) this else AbbreviatedType(this, abbreviatedType)
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
*/
    override fun encode(data: Any, file: File, options: Options): Boolean {
        // A non-ByteBuffer input throws ClassCastException here, outside the try.
        val buffer = data as ByteBuffer
        return try {
            ByteBufferUtil.toFile(buffer, file)
            true
        } catch (e: IOException) {
            false
        }
    }

    /* A library's settings flag provider merged into this object, called by nothing in the app:
    override fun provideSettings(): Any {
        SettingsRegistry.current
        return RemoteConfig.shared.get().value()
    }
    */

    fun isAsianLanguage(locale: Locale): Boolean {
        // True only for ja, ko, ru and zh. The region is ignored.
        return when (locale.language) {
            "ja", "ko", "ru", "zh" -> true
            else -> false
        }
    }

    @JvmStatic
    fun launchTelegram(context: Context, point: Point): Intent {
        // The intent is built with empty text and returned after an activity is started with it.
        val telegramIntent = createTelegramIntent(context, point, "")
        context.startActivity(telegramIntent)
        return telegramIntent
    }
}
