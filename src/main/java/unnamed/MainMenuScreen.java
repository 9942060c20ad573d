/*
 * Builds the pause menu: buttons of half the screen width for new game, resume, help, about and,
 * unless hideExit is set, exit, separated by spacers. The list sits in a scroll view inside a
 * rounded panel centred on screen, and Resume gets the initial focus. A pointer release outside
 * the panel closes the menu.
 */
package unnamed;

public final class MainMenuScreen extends OverlayScreen
{
	
	/**
	 * Each button is half the screen width wide.
	 */
	public RoundedButton newGameItem = new RestartAction(this, 
		"New Game", UiManager.getWidth() / 2, -1);
	public RoundedButton resumeItem = new BackAction(this, "Resume", 
			UiManager.getWidth() / 2, -1);
	public RoundedButton helpItem = new OpenScreenAction(this, 
		"Help", UiManager.getWidth() / 2, -1);	
	public RoundedButton aboutItem = new OpenOtherScreenAction(this, 
			"About", UiManager.getWidth() / 2, -1);
	public RoundedButton exitItem = new DoublePopAction(this, 
		"Exit", UiManager.getWidth() / 2, -1);
	public LinearLayout menuScroll;
	
	
	public MainMenuScreen()
	{
		LinearLayout menuList = new LinearLayout();
		
		newGameItem.setAlignment(2);
		resumeItem.setAlignment(2);
		helpItem.setAlignment(2);
		aboutItem.setAlignment(2);
		exitItem.setAlignment(2);
		
		
		// Spacer height is the bold font height, cut to a quarter in landscape; for example, 16 px
		// becomes 4 px.
		int padding = UiUtils.boldFont.getHeight();
		if (UiManager.isLandscape())
		{
			padding /= 4;
		}
		

		menuList.setAlignment(2);
		menuList.add(new SizedView(padding), false);
		menuList.add(newGameItem, false);
		menuList.add(new SizedView(padding), false);
		menuList.add(resumeItem, false);
		menuList.add(new SizedView(padding), false);
		menuList.add(helpItem, false);
		menuList.add(new SizedView(padding), false);
		menuList.add(aboutItem, false);
		menuList.add(new SizedView(padding), false);
		
		// Exit and its trailing spacer are added only when hideExit is false.
		if (!(com.nvapps.kl2048.MainMidlet.hideExit 
				)) {
		       
			menuList.add(exitItem, false);
			menuList.add(new SizedView(padding), false);
		
		}
		
		ScrollView menuScrollView = new ScrollView(menuList);

		menuScroll = new RoundedPanel(this);
		menuScroll.add(menuScrollView, false);
		
		add(
			new CenteredScreen(
				menuScroll
			)
		);
		// Resume starts focused, so the fire key resumes the game by default.
		resumeItem.requestFocus();
	}

	protected final boolean handlePointer(PointerEvent pointer)
	{
		// a release outside the menu closes it
		if (pointer.getType() == 2 && !menuScroll.containsPoint(pointer.getX(), pointer.getY()))
		{
			onBack();
			return true;
		}
		return super.handlePointer(pointer);
	}
	
}
