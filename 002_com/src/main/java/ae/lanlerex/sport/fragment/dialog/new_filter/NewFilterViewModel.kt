/*
 * Holds three fixed lists of filter choices, one each for leagues, teams and players, and exposes
 * them to observers through LiveData. The init block builds the lists once and posts them to the
 * main thread. Nothing in the class reloads, filters or changes them afterwards, so any later
 * change must come from whoever holds these LiveData. Each list contains only items of the
 * FilterType that matches its LiveData. A consumer can therefore tell the three apart by
 * filterType, even though itemType is the same everywhere.
 */
package ae.lanlerex.sport.fragment.dialog.new_filter

import ae.lanlerex.shared.arch.CoroutinesViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The init block runs once per instance, so all three lists are rebuilt whenever a new instance is
 * created, and every item starts with isChecked set to true.
 */
class NewFilterViewModel: CoroutinesViewModel() {
    /**
     * Holds a MutableList, so changing its items in place does not notify observers; only a new
     * setValue or postValue call does. Until the value posted in init is delivered on the main
     * thread, reading value here returns null, so callers should observe rather than read it right
     * after construction.
     */
    val leagues = MutableLiveData<MutableList<NewFilterItem>>()
    /**
     * Follows the same posting and in-place mutation rules as leagues; every item in this list has
     * filterType TEAM.
     */
    val teams = MutableLiveData<MutableList<NewFilterItem>>()
    /**
     * Follows the same posting and in-place mutation rules as leagues; every item in this list has
     * filterType PLAYER.
     */
    val players = MutableLiveData<MutableList<NewFilterItem>>()

    /**
     * Uses postValue, which may be called from any thread and delivers the list later on the main
     * thread, not during construction. Each LiveData gets exactly one post here, so no pending
     * value can be overwritten and dropped by a later post before delivery.
     */
    init {
        // Every league item has filterType LEAGUE, matching this LiveData. Items differ only in
        // imgURL; itemType, name, secondName and isChecked are the same for all five.
        leagues.postValue(mutableListOf(
            NewFilterItem(
                itemType = 0,
                name = "League",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://homepages.cae.wisc.edu/~ece533/images/airplane.png",
                filterType = FilterType.LEAGUE
            ),
            NewFilterItem(
                itemType = 0,
                name = "League",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://f1.pngfuel.com/png/327/568/931/barcelona-logo-fc-barcelona-football-la-liga-sports-lionel-messi-philippe-coutinho-jeison-murillo-png-clip-art.png",
                filterType = FilterType.LEAGUE
            ),
            NewFilterItem(
                itemType = 0,
                name = "League",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://c7.hotpng.com/preview/560/557/119/real-madrid-c-f-la-liga-logo-uefa-champions-league-clip-art-football.jpg",
                filterType = FilterType.LEAGUE
            ),
            NewFilterItem(
                itemType = 0,
                name = "League",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://homepages.cae.wisc.edu/~ece533/images/boat.png",
                filterType = FilterType.LEAGUE
            ),
            NewFilterItem(
                itemType = 0,
                name = "League",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://homepages.cae.wisc.edu/~ece533/images/fruits.png",
                filterType = FilterType.LEAGUE
            )
        ))

        // Same five imgURLs as the leagues list, in the same order, with filterType TEAM.
        teams.postValue(mutableListOf(
            NewFilterItem(
                itemType = 0,
                name = "Teams",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://homepages.cae.wisc.edu/~ece533/images/airplane.png",
                filterType = FilterType.TEAM,
            ),
            NewFilterItem(
                itemType = 0,
                name = "Teams",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://f1.pngfuel.com/png/327/568/931/barcelona-logo-fc-barcelona-football-la-liga-sports-lionel-messi-philippe-coutinho-jeison-murillo-png-clip-art.png",
                filterType = FilterType.TEAM,
            ),
            NewFilterItem(
                itemType = 0,
                name = "Teams",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://c7.hotpng.com/preview/560/557/119/real-madrid-c-f-la-liga-logo-uefa-champions-league-clip-art-football.jpg",
                filterType = FilterType.TEAM,
            ),
            NewFilterItem(
                itemType = 0,
                name = "Teams",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://homepages.cae.wisc.edu/~ece533/images/boat.png",
                filterType = FilterType.TEAM,
            ),
            NewFilterItem(
                itemType = 0,
                name = "Teams",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://homepages.cae.wisc.edu/~ece533/images/fruits.png",
                filterType = FilterType.TEAM,
            )
        ))

        // Same five imgURLs again, with filterType PLAYER. All items in all three lists share
        // itemType 0, so itemType cannot tell any two of them apart.
        players.postValue(mutableListOf(
            NewFilterItem(
                itemType = 0,
                name = "Players",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://homepages.cae.wisc.edu/~ece533/images/airplane.png",
                filterType = FilterType.PLAYER
            ),
            NewFilterItem(
                itemType = 0,
                name = "Players",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://f1.pngfuel.com/png/327/568/931/barcelona-logo-fc-barcelona-football-la-liga-sports-lionel-messi-philippe-coutinho-jeison-murillo-png-clip-art.png",
                filterType = FilterType.PLAYER
            ),
            NewFilterItem(
                itemType = 0,
                name = "Players",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://c7.hotpng.com/preview/560/557/119/real-madrid-c-f-la-liga-logo-uefa-champions-league-clip-art-football.jpg",
                filterType = FilterType.PLAYER
            ),
            NewFilterItem(
                itemType = 0,
                name = "Players",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://homepages.cae.wisc.edu/~ece533/images/boat.png",
                filterType = FilterType.PLAYER
            ),
            NewFilterItem(
                itemType = 0,
                name = "Players",
                secondName = "13000 members",
                isChecked = true,
                imgURL = "https://homepages.cae.wisc.edu/~ece533/images/fruits.png",
                filterType = FilterType.PLAYER
            )
        ))

    }
}
