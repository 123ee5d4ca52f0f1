/*
 * The application class; all its behaviour comes from BaseApplication.
 */
package free.game.ore.match3.crush

import app.base.BaseApplication

class App : BaseApplication()
