/*
 * Lists the shop's button looks as one function per slot, named SetN plus the slot's ordinal, each
 * building its value anew on every call rather than caching it. Many classes appear in two sets
 * with different constructor arguments, such as RedButtonIcon(0) in set 1 and RedButtonIcon(1) in
 * set 9, so the class alone does not identify a slot. The file-level suppression lets these
 * capitalized names pass the function naming check.
 */
@file:Suppress("FunctionName")

package app.purchase3

import app.icon.ButtonColorStyle
import app.mainmenu.buttons.DragonMonoButtonSpec
import app.mainmenu.buttons.DragonNightButtonSpec
import app.mainmenu.buttons.DragonRedButtonSpec
import app.mainmenu.buttons.PumpkinSmileButtonSpec
import app.ui.buttonicon.BugButtonIcon
import app.ui.buttonicon.NightBugButtonIcon
import basic.BlueButtonIcon
import basic.RedButtonIcon
import basic.YellowButtonIcon
import dark.DarkButtonIcon
import dark.DarkMonoButtonIcon
import dark.DarkNightButtonIcon
import dark.YellowNightButtonIcon
import electric.ElectricButtonIcon
import love.DevilOfLoveButtonIcon
import love.DevilOfLoveGreenButtonIcon
import love.DevilOfLoveMonoButtonIcon
import ox.OxAngryButtonIcon
import ox.OxButtonIcon
import ox.OxMonoButtonIcon
import ox.OxSymbolButtonIcon
import ox.SantaAngryButtonIcon
import ox.SantaButtonIcon
import ox.SantaClausButtonIcon
import ox.SantaMonoButtonIcon
import pumpkin.PumpkinAngryButtonIcon
import pumpkin.PumpkinButtonIcon
import pumpkin.PumpkinMonoButtonIcon
import quest.QuestButtonIcon
import rabbit.RabbitButtonIcon
import rabbit.RabbitEggButtonIcon
import rabbit.RabbitEggsButtonIcon
import rabbit.RabbitMonoButtonIcon

// The looks of the shop's rows, in row order, each from left to right. A row's looks share one
// product, the one the settings unlock them with; the looks are the ones the settings restore.

// Set 1: the three basic colours, bought all at once (button_icons_all).
fun Set1FirstIcon(): ButtonColorStyle = YellowButtonIcon(0)
/**
 * Every constructor in set 1 gets 0; set 9 reuses RedButtonIcon and BlueButtonIcon, with no
 * argument and with 1.
 */
fun Set1SecondIcon(): ButtonColorStyle = RedButtonIcon(0)
fun Set1ThirdIcon(): ButtonColorStyle = BlueButtonIcon(0)

// Set 2: the free quest look beside electric.
fun Set2FirstIcon(): ButtonColorStyle = QuestButtonIcon()
/**
 * QuestButtonIcon takes no argument; ElectricButtonIcon comes back with 1 as the first look of set
 * 21.
 */
fun Set2SecondIcon(): ButtonColorStyle = ElectricButtonIcon(0)

// Set 3: rabbit.
fun Set3FirstIcon(): ButtonColorStyle = RabbitButtonIcon(0)
/**
 * Each rabbit class comes back with argument 1 in a later set: RabbitEggButtonIcon and
 * RabbitEggsButtonIcon in set 10, RabbitMonoButtonIcon and RabbitButtonIcon in set 20.
 */
fun Set3SecondIcon(): ButtonColorStyle = RabbitEggButtonIcon(0)
fun Set3ThirdIcon(): ButtonColorStyle = RabbitMonoButtonIcon(0)
fun Set3FourthIcon(): ButtonColorStyle = RabbitEggsButtonIcon(0)

// Set 4: pumpkin.
fun Set4FirstIcon(): ButtonColorStyle = PumpkinButtonIcon(0)
/**
 * Set 4 mixes button icons with a button spec from app.mainmenu.buttons; both satisfy
 * ButtonColorStyle, and PumpkinSmileButtonSpec and PumpkinMonoButtonIcon are called with no
 * argument here.
 */
fun Set4SecondIcon(): ButtonColorStyle = PumpkinSmileButtonSpec()
fun Set4ThirdIcon(): ButtonColorStyle = PumpkinMonoButtonIcon()
fun Set4FourthIcon(): ButtonColorStyle = PumpkinAngryButtonIcon(0)

// Set 5: ox.
fun Set5FirstIcon(): ButtonColorStyle = OxButtonIcon(0)
/**
 * The ox classes come back with argument 1 in sets 18 and 21.
 */
fun Set5SecondIcon(): ButtonColorStyle = OxSymbolButtonIcon(0)
fun Set5ThirdIcon(): ButtonColorStyle = OxMonoButtonIcon(0)
fun Set5FourthIcon(): ButtonColorStyle = OxAngryButtonIcon(0)

// Set 6: santa.
fun Set6FirstIcon(): ButtonColorStyle = SantaButtonIcon(0)
/**
 * The santa classes come back with argument 1 in sets 10, 15 and 19.
 */
fun Set6SecondIcon(): ButtonColorStyle = SantaMonoButtonIcon(0)
fun Set6ThirdIcon(): ButtonColorStyle = SantaClausButtonIcon(0)
fun Set6FourthIcon(): ButtonColorStyle = SantaAngryButtonIcon(0)

// Set 7: dark.
fun Set7FirstIcon(): ButtonColorStyle = DarkButtonIcon(0)
/**
 * The dark classes come back with argument 1 in sets 11 and 16.
 */
fun Set7SecondIcon(): ButtonColorStyle = YellowNightButtonIcon(0)
fun Set7ThirdIcon(): ButtonColorStyle = DarkNightButtonIcon(0)
fun Set7FourthIcon(): ButtonColorStyle = DarkMonoButtonIcon(0)

// Set 8: dragon.
fun Set8FirstIcon(): ButtonColorStyle = PumpkinSmileButtonSpec(0)
/**
 * Set 8 starts with PumpkinSmileButtonSpec(0), the class that set 4 calls with no argument; all
 * four classes of this set come back with argument 1 in set 12.
 */
fun Set8SecondIcon(): ButtonColorStyle = DragonRedButtonSpec(0)
fun Set8ThirdIcon(): ButtonColorStyle = DragonNightButtonSpec(0)
fun Set8FourthIcon(): ButtonColorStyle = DragonMonoButtonSpec(0)

// Set 9: fairy.
fun Set9FirstIcon(): ButtonColorStyle = RedButtonIcon()
/**
 * Slots one and three call RedButtonIcon and BlueButtonIcon without an argument, so they take
 * whatever those constructors default to.
 */
fun Set9SecondIcon(): ButtonColorStyle = RedButtonIcon(1)
fun Set9ThirdIcon(): ButtonColorStyle = BlueButtonIcon()
fun Set9FourthIcon(): ButtonColorStyle = BlueButtonIcon(1)

// Set 10: spider.
fun Set10FirstIcon(): ButtonColorStyle = RabbitEggsButtonIcon(1)
fun Set10SecondIcon(): ButtonColorStyle = RabbitEggButtonIcon(1)
fun Set10ThirdIcon(): ButtonColorStyle = SantaMonoButtonIcon(1)

// Set 11: grass.
fun Set11FirstIcon(): ButtonColorStyle = YellowNightButtonIcon(1)
fun Set11SecondIcon(): ButtonColorStyle = DarkNightButtonIcon(1)
fun Set11ThirdIcon(): ButtonColorStyle = DevilOfLoveGreenButtonIcon(1)
fun Set11FourthIcon(): ButtonColorStyle = DevilOfLoveButtonIcon(1)

// Set 12: ice.
fun Set12FirstIcon(): ButtonColorStyle = DragonNightButtonSpec(1)
fun Set12SecondIcon(): ButtonColorStyle = DragonMonoButtonSpec(1)
fun Set12ThirdIcon(): ButtonColorStyle = PumpkinSmileButtonSpec(1)
fun Set12FourthIcon(): ButtonColorStyle = DragonRedButtonSpec(1)

// Set 13: bug.
fun Set13FirstIcon(): ButtonColorStyle = BugButtonIcon(0)
/**
 * BugButtonIcon and NightBugButtonIcon appear only in sets 13 to 15, with 0 here and with 1 in
 * sets 14 and 15.
 */
fun Set13SecondIcon(): ButtonColorStyle = NightBugButtonIcon(0)

// Set 14: fighting and fire.
fun Set14FirstIcon(): ButtonColorStyle = YellowButtonIcon(1)
fun Set14SecondIcon(): ButtonColorStyle = BugButtonIcon(1)

// Set 15: flying and go rocket.
fun Set15FirstIcon(): ButtonColorStyle = NightBugButtonIcon(1)
fun Set15SecondIcon(): ButtonColorStyle = SantaButtonIcon(1)

// Set 16: ghost.
fun Set16FirstIcon(): ButtonColorStyle = DarkButtonIcon(1)
fun Set16SecondIcon(): ButtonColorStyle = DarkMonoButtonIcon(1)

// Set 17: devil of love.
fun Set17FirstIcon(): ButtonColorStyle = DevilOfLoveButtonIcon(0)
/**
 * DevilOfLoveButtonIcon and DevilOfLoveGreenButtonIcon come back with 1 in set 11, and
 * DevilOfLoveMonoButtonIcon with 1 in set 18.
 */
fun Set17SecondIcon(): ButtonColorStyle = DevilOfLoveGreenButtonIcon(0)
fun Set17ThirdIcon(): ButtonColorStyle = DevilOfLoveMonoButtonIcon(0)

// Set 18: ground and psychic.
fun Set18FirstIcon(): ButtonColorStyle = DevilOfLoveMonoButtonIcon(1)
fun Set18SecondIcon(): ButtonColorStyle = OxSymbolButtonIcon(1)

// Set 19: rock.
fun Set19FirstIcon(): ButtonColorStyle = SantaAngryButtonIcon(1)
fun Set19SecondIcon(): ButtonColorStyle = SantaClausButtonIcon(1)

// Set 20: steel.
fun Set20FirstIcon(): ButtonColorStyle = RabbitMonoButtonIcon(1)
fun Set20SecondIcon(): ButtonColorStyle = RabbitButtonIcon(1)

// Set 21: poison.
fun Set21FirstIcon(): ButtonColorStyle = ElectricButtonIcon(1)
/**
 * Set 21 reuses four classes from sets 2 and 5, each with argument 1.
 */
fun Set21SecondIcon(): ButtonColorStyle = OxButtonIcon(1)
fun Set21ThirdIcon(): ButtonColorStyle = OxMonoButtonIcon(1)
fun Set21FourthIcon(): ButtonColorStyle = OxAngryButtonIcon(1)

// Set 22: water.
fun Set22FirstIcon(): ButtonColorStyle = PumpkinButtonIcon(1)
/**
 * Set 22 closes the list, and the pumpkin classes from set 4 come back here with argument 1.
 */
fun Set22SecondIcon(): ButtonColorStyle = PumpkinAngryButtonIcon(1)
