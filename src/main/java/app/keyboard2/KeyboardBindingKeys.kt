/*
 * Gives each key of the keyboard_origin and keyboard_keyword bindings a second property name
 * through extension getters that only forward to the generated binding field, so the holders can
 * name keys by their layout ids without the binding's button prefix.
 */
package app.keyboard2

import app.ui.binding.KeyboardKeywordBinding
import app.ui.binding.KeyboardOriginBinding

/*
 * The keys of keyboard_origin under their layout ids (number_0 is number0, bracket_end is
 * bracketEnd), the names KeyboardKeyHolder wires them by; the binding holds them as buttonNumber0...
 */
internal val KeyboardOriginBinding.number0 get() = buttonNumber0
internal val KeyboardOriginBinding.number1 get() = buttonNumber1
internal val KeyboardOriginBinding.number2 get() = buttonNumber2
internal val KeyboardOriginBinding.number3 get() = buttonNumber3
internal val KeyboardOriginBinding.number4 get() = buttonNumber4
internal val KeyboardOriginBinding.number5 get() = buttonNumber5
internal val KeyboardOriginBinding.number6 get() = buttonNumber6
internal val KeyboardOriginBinding.number7 get() = buttonNumber7
internal val KeyboardOriginBinding.number8 get() = buttonNumber8
internal val KeyboardOriginBinding.number9 get() = buttonNumber9
/**
 * number10 to number15 continue past the single digits; each alias has to point at the field with
 * the same number, because the holders wire keys by these names.
 */
internal val KeyboardOriginBinding.number10 get() = buttonNumber10
internal val KeyboardOriginBinding.number11 get() = buttonNumber11
internal val KeyboardOriginBinding.number12 get() = buttonNumber12
internal val KeyboardOriginBinding.number13 get() = buttonNumber13
internal val KeyboardOriginBinding.number14 get() = buttonNumber14
internal val KeyboardOriginBinding.number15 get() = buttonNumber15
/**
 * Letters a to z follow, one getter each; being internal, the aliases are visible only within this
 * module.
 */
internal val KeyboardOriginBinding.a get() = buttonA
internal val KeyboardOriginBinding.b get() = buttonB
internal val KeyboardOriginBinding.c get() = buttonC
internal val KeyboardOriginBinding.d get() = buttonD
internal val KeyboardOriginBinding.e get() = buttonE
internal val KeyboardOriginBinding.f get() = buttonF
internal val KeyboardOriginBinding.g get() = buttonG
internal val KeyboardOriginBinding.h get() = buttonH
internal val KeyboardOriginBinding.i get() = buttonI
internal val KeyboardOriginBinding.j get() = buttonJ
internal val KeyboardOriginBinding.k get() = buttonK
internal val KeyboardOriginBinding.l get() = buttonL
internal val KeyboardOriginBinding.m get() = buttonM
internal val KeyboardOriginBinding.n get() = buttonN
internal val KeyboardOriginBinding.o get() = buttonO
internal val KeyboardOriginBinding.p get() = buttonP
internal val KeyboardOriginBinding.q get() = buttonQ
internal val KeyboardOriginBinding.r get() = buttonR
internal val KeyboardOriginBinding.s get() = buttonS
internal val KeyboardOriginBinding.t get() = buttonT
internal val KeyboardOriginBinding.u get() = buttonU
internal val KeyboardOriginBinding.v get() = buttonV
internal val KeyboardOriginBinding.w get() = buttonW
internal val KeyboardOriginBinding.x get() = buttonX
internal val KeyboardOriginBinding.y get() = buttonY
internal val KeyboardOriginBinding.z get() = buttonZ
/**
 * Renaming a view id in keyboard_origin renames the generated binding field, and the getter here
 * has to change with it or the build fails.
 */
internal val KeyboardOriginBinding.bracketEnd get() = buttonBracketEnd
internal val KeyboardOriginBinding.bracketStart get() = buttonBracketStart
internal val KeyboardOriginBinding.percent get() = buttonPercent
internal val KeyboardOriginBinding.space get() = buttonSpace

/* The clipboard buttons of keyboard_keyword under their layout ids, as KeywordKeyboardHolder names them. */
internal val KeyboardKeywordBinding.clipboard0MaterialButton get() = clipboard0Button
/**
 * The keyword layout's second clipboard button; the MaterialButton suffix is part of the alias
 * name only, and the getter returns the binding field with its own type.
 */
internal val KeyboardKeywordBinding.clipboard1MaterialButton get() = clipboard1Button
